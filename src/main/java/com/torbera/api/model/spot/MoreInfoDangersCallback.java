/*
 * Writes an edited list of dangers back into a spot, casting the target to SpotDetails and the
 * value to OptionItemList before storing it in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;

class MoreInfoDangersCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final MoreInfoPropertyGroup group;
	
	MoreInfoDangersCallback(MoreInfoPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiDangers) {
		SpotDetails details = (SpotDetails)object;
		OptionItemList list = (OptionItemList)oiDangers;
		details.getData().setDangers(list);
	}
}
