/*
 * Property callback that writes an edited activities list back into a spot: it casts the target to
 * SpotDetails and the value to OptionItemList, then stores the list in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;

class CharacteristicsActivitiesCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsActivitiesCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiList) {
		SpotDetails details = (SpotDetails)object;
		OptionItemList list = (OptionItemList)oiList;
		details.getData().setActivities(list);
	}
}
