/*
 * Writes an edited biological-interest choice back into a spot, casting the target to SpotDetails
 * and the value to OptionItem before storing it in the spot's data.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class InterestBioInterestCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final InterestPropertyGroup group;
		
		// constructor
	InterestBioInterestCallback(InterestPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiBio) {
		SpotDetails details = (SpotDetails)object;
		OptionItem resultBio = (OptionItem)oiBio;
		details.getData().setBioInterest(resultBio);
	}
}
