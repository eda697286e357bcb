/*
 * Builds a spot's interest property group from three single-choice properties: rating, level and
 * biological interest. Each one is seeded from the spot's SpotData and offered the choices listed
 * under its id in the ApiConfiguration. Each is written back by its own callback class, which
 * receives this group.
 */
package com.torbera.api.model.spot;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.OptionItemProperty;
import com.torbera.wannadive.R;

public class InterestPropertyGroup extends BasePropertyGroup<SpotDetails> {
	
	// constructor

	public InterestPropertyGroup(Context context, ApiConfiguration configuration, SpotDetails spotDetails) {
		super(context.getString(R.string.property_group_interest));
		// The spot details must carry non-null data, or this read fails before any property is
		// added.
		SpotData spotData = spotDetails.getData();
		// rate
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_rate, context.getString(R.string.property_spot_rate), spotData.getRating(), new InterestRateCallback(this), configuration.getOptionById("spot_rate")));
		// level
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_level, context.getString(R.string.property_spot_level), spotData.getLevel(), new InterestLevelCallback(this), configuration.getOptionById("spot_level")));
		// bioInterest
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_bio_interest, context.getString(R.string.property_spot_bio_interest), spotData.getBioInterest(), new InterestBioInterestCallback(this), configuration.getOptionById("spot_bio_interest")));
	}
}
