/*
 * Writes an edited weekend attendance choice back into a spot: the target is cast to SpotDetails,
 * the value to OptionItem, and the item is stored in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class MoreInfoAttendanceWeekEndCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final MoreInfoPropertyGroup group;
	
	MoreInfoAttendanceWeekEndCallback(MoreInfoPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiAttendance) {
		SpotDetails details = (SpotDetails)object;
		OptionItem iAttendance = (OptionItem)oiAttendance;
		details.getData().setAttendanceWeekEnd(iAttendance);
	}
}
