/*
 * Writes an edited visibility choice back into a spot: it casts the target to SpotDetails and the
 * value to a single OptionItem, then stores that item in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class CharacteristicsVisibilityCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsVisibilityCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiVisibility) {
		SpotDetails details = (SpotDetails)object;
		OptionItem resultsVisibility = (OptionItem)oiVisibility;
		details.getData().setVisibility(resultsVisibility);
	}
}
