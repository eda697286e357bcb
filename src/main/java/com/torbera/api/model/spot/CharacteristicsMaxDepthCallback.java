/*
 * Writes an edited maximum depth back into a spot, casting the target to SpotDetails and the value
 * to Integer for the data's integer-based max-depth setter.
 */
package com.torbera.api.model.spot;

import com.torbera.property.BaseProperty;

class CharacteristicsMaxDepthCallback implements BaseProperty.Callback{

	@SuppressWarnings("unused")
	final CharacteristicsPropertyGroup group;
	
	CharacteristicsMaxDepthCallback(CharacteristicsPropertyGroup group) {
		this.group = group;
	}

	@Override
	public void setValue(Object object, Object oMaxDepth) {
		SpotDetails details = (SpotDetails)object;
		Integer resultMaxDepth = (Integer)oMaxDepth;
		details.getData().setMaxDepthFromInt(resultMaxDepth);
	}
}
