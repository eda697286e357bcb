/*
 * Builds a spot's miscellaneous property group: a free-text spot description, single-choice
 * properties for weekday and weekend attendance, and a multi-choice list of dangers. Values are
 * read from the spot's SpotData when the group is built. Option choices come from ApiConfiguration
 * entries by id. Edits are written back through callbacks into whatever SpotDetails they are
 * given.
 */
package com.torbera.api.model.spot;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.BaseProperty;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.OptionItemListProperty;
import com.torbera.property.OptionItemProperty;
import com.torbera.property.StringProperty;
import com.torbera.wannadive.R;

public class MoreInfoPropertyGroup extends BasePropertyGroup<SpotDetails> {

	public MoreInfoPropertyGroup(Context context, ApiConfiguration configuration, SpotDetails spotDetails) {
		super(context.getString(R.string.property_group_other));
		
		// The spot details must have non-null data here; BasePropertyGroupProvider only builds
		// this group when getData() is non-null.
		SpotData spotData = spotDetails.getData();
		
		// description
		setDescriptionProperty(new StringProperty<SpotDetails>(R.string.property_spot_description, context.getString(R.string.property_spot_description), spotData.getDescription(), new BaseProperty.Callback(){
			@Override
			public void setValue(Object object, Object spotDescription) {
				// The description is set apart through setDescriptionProperty rather than
				// addProperty, and its value must be a String or the cast throws a
				// ClassCastException.
				SpotDetails details = (SpotDetails)object;
				String resultDesc = (String)spotDescription;
				details.getData().setDescription(resultDesc);
			}				
		}));
		
		// attendance week days
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_freq_week, context.getString(R.string.property_spot_freq_week), spotData.getAttendanceWeekDays(), new MoreInfoAttendanceWeekDaysCallback(this), configuration.getOptionById("spot_freq_week")));
		// attendance weekend
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_freq_we, context.getString(R.string.property_spot_freq_we), spotData.getAttendanceWeekEnd(), new MoreInfoAttendanceWeekEndCallback(this), configuration.getOptionById("spot_freq_we")));
		// dangers
		addProperty(new OptionItemListProperty<SpotDetails>(R.string.property_spot_dive_dangers, context.getString(R.string.property_spot_dive_dangers), spotData.getDangers(), new MoreInfoDangersCallback(this), configuration.getOptionById("spot_dive_dangers")));
		
		
	}
}
