/*
 * Writes an edited average depth back into a spot by casting the target to SpotDetails and the
 * value to Integer, then passing it to the data's integer-based average-depth setter.
 */
package com.torbera.api.model.spot;

import com.torbera.property.BaseProperty;

class CharacteristicsAverageDepthCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsAverageDepthCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oAverageDepth) {
		SpotDetails details = (SpotDetails)object;
		Integer resultAverageDepth = (Integer)oAverageDepth;
		details.getData().setAverageDepthFromInt(resultAverageDepth);
	}
}
