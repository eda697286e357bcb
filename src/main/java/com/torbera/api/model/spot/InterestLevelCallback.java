/*
 * Writes an edited level choice back into a spot, casting the target to SpotDetails and the value
 * to OptionItem before storing it as the data's level.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class InterestLevelCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final InterestPropertyGroup group;
		
		// constructor
	InterestLevelCallback(InterestPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiLevel) {
		SpotDetails details = (SpotDetails)object;
		OptionItem resultLevel = (OptionItem)oiLevel;
		details.getData().setLevel(resultLevel);
	}
}
