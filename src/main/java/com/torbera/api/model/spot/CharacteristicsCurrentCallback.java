/*
 * Writes an edited currents choice back into a spot: the target is cast to SpotDetails, the value
 * to a single OptionItem, and the result is stored in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class CharacteristicsCurrentCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsCurrentCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object iCurrent) {
		SpotDetails details = (SpotDetails)object;
		OptionItem resultIcurrent = (OptionItem)iCurrent;
		details.getData().setCurrents(resultIcurrent);
	}
}
