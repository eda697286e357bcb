/*
 * Holds a spot's four property groups in a fixed order (access, characteristics, interest, more
 * info), or none when the spot details have no data, and exposes them by count and index.
 */
package com.torbera.api.model.spot;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.PropertyGroup;

public class BasePropertyGroupProvider{
	
	private final PropertyGroup<SpotDetails>[] groups;
	
	// constructor
	public BasePropertyGroupProvider(Context context, ApiConfiguration configuration, SpotDetails spotDetails){
		if(spotDetails.getData() != null){
			groups = new PropertyGroup[]{
					new AccessPropertyGroup(context, configuration, spotDetails),
					new CharacteristicsPropertyGroup(context, configuration, spotDetails),
					new InterestPropertyGroup(context, configuration, spotDetails),
					new MoreInfoPropertyGroup(context, configuration, spotDetails)
			};
		}
		else{
			groups = null;
		}
	}
	
	// get count
	public int getGroupCount(){
		return (groups == null) ? 0 : groups.length;
	}
	
	// get group
	public PropertyGroup<SpotDetails> getGroupAt(int index){
		// The index must lie in 0 to getGroupCount() - 1, so check the count first; with no groups
		// the array is null.
		return groups[index];
	}

}
