/*
 * Builds a spot's characteristics property group from six properties: two integers for average and
 * maximum depth, two single choices for current and visibility, and two multi-choice lists for
 * dive type and activities. Each property takes its starting value from the spot's SpotData. Each
 * option-based property takes its choices from the ApiConfiguration entry with the matching id.
 * Edits flow back through one small callback class per field, and each callback is given this
 * group when constructed.
 */
package com.torbera.api.model.spot;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.BaseProperty;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.IntegerProperty;
import com.torbera.property.OptionItemListProperty;
import com.torbera.property.OptionItemProperty;
import com.torbera.wannadive.R;

public class CharacteristicsPropertyGroup extends BasePropertyGroup<SpotDetails> {
	
	// constructor
	public CharacteristicsPropertyGroup(Context context, ApiConfiguration configuration, SpotDetails spotDetails){
		super(context.getString(R.string.property_group_characteristics));
		// This read needs the spot details to carry non-null data, and each property is seeded
		// with the value read at construction time.
		SpotData spotData = spotDetails.getData();
		
		// Both depth properties pass IGNORE_NEVER and true as extra arguments, which the
		// option-based properties below do not take.
		addProperty(new IntegerProperty<SpotDetails>(R.string.property_spot_average_depth, context.getString(R.string.property_spot_average_depth), spotData.getAverageDepth(), new CharacteristicsAverageDepthCallback(this), BaseProperty.IgnoreFlag.IGNORE_NEVER, true));
		addProperty(new IntegerProperty<SpotDetails>(R.string.property_spot_max_depth, context.getString(R.string.property_spot_max_depth), spotData.getMaxDepth(), new CharacteristicsMaxDepthCallback(this), BaseProperty.IgnoreFlag.IGNORE_NEVER, true));
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_current, context.getString(R.string.property_spot_current), spotData.getCurrents(), new CharacteristicsCurrentCallback(this), configuration.getOptionById("spot_current")));
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_visibility, context.getString(R.string.property_spot_visibility), spotData.getVisibility(), new CharacteristicsVisibilityCallback(this), configuration.getOptionById("spot_visibility")));
		addProperty(new OptionItemListProperty<SpotDetails>(R.string.property_spot_dive_type, context.getString(R.string.property_spot_dive_type), spotData.getDiveType(), new CharacteristicsDiveTypeCallback(this), configuration.getOptionById("spot_dive_type")));
		addProperty(new OptionItemListProperty<SpotDetails>(R.string.property_spot_dive_activities, context.getString(R.string.property_spot_dive_activities), spotData.getActivities(), new CharacteristicsActivitiesCallback(this), configuration.getOptionById("spot_dive_activities")));
	}
	

}
