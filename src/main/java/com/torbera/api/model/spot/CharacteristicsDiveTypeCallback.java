/*
 * Writes an edited list of dive types back into a spot, casting the target to SpotDetails and the
 * value to OptionItemList before storing it in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;

class CharacteristicsDiveTypeCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsDiveTypeCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiList) {
		SpotDetails details = (SpotDetails)object;
		OptionItemList list = (OptionItemList)oiList;
		details.getData().setDiveType(list);
	}
}
