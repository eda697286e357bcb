/*
 * Writes an edited rating choice back into a spot, casting the target to SpotDetails and the value
 * to OptionItem before storing it as the data's rating.
 */
package com.torbera.api.model.spot;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

class InterestRateCallback implements BaseProperty.Callback {
	
	@SuppressWarnings("unused")
	final InterestPropertyGroup group;
	
	// constructor
	InterestRateCallback(InterestPropertyGroup group){
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oiRate) {
		SpotDetails details = (SpotDetails)object;
		OptionItem resultRate = (OptionItem)oiRate;
		details.getData().setRating(resultRate);		
	} 
}
