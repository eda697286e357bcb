/*
 * Builds the spot-access property group: a free-text access description plus three single-choice
 * properties for ease of access, access time and access type. Each property is seeded with the
 * current value from the spot's SpotData. Each choice property is given the option list found
 * under a matching id in the ApiConfiguration. An anonymous callback writes an edited value back
 * into the SpotDetails passed to it. The spot details must carry non-null data, since the
 * constructor reads it straight away.
 */
package com.torbera.api.model.spot;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.OptionItemProperty;
import com.torbera.property.StringProperty;
import com.torbera.wannadive.R;

public class AccessPropertyGroup extends BasePropertyGroup<SpotDetails> {

	public AccessPropertyGroup(Context context, ApiConfiguration configuration, SpotDetails spotDetails) {
		// Unlike the other spot groups, this passes false as a second argument to the base
		// constructor.
		super(context.getString(R.string.property_group_spot_access), false);
		
		SpotData spotData = spotDetails.getData();
		
		// description
		setDescriptionProperty(new StringProperty<SpotDetails>(R.string.property_spot_access_description, context.getString(R.string.property_spot_access_description), spotData.getAccessDescription(), new BaseProperty.Callback(){
			@Override
			public void setValue(Object object, Object description) {
				// The edited object and value arrive as Object, so a non-SpotDetails object or a
				// non-String value fails here with a ClassCastException.
				SpotDetails details = (SpotDetails)object;
				String resultDesc = (String)description;
				details.getData().setAccessDescription(resultDesc);
			}				
		}));
		
		// access easyness
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_access_easyness, context.getString(R.string.property_spot_access_easyness), spotData.getEaseOfAccess(), new BaseProperty.Callback(){
			@Override
			public void setValue(Object object, Object oiEasyness) {
				// The callback writes to whichever SpotDetails it is handed, not necessarily the
				// one used to seed the starting value.
				SpotDetails details = (SpotDetails)object;
				OptionItem resultOiEasyness = (OptionItem)oiEasyness;
				details.getData().setEaseOfAccess(resultOiEasyness);
			}				
		}, configuration.getOptionById("spot_access_easyness")));
		
		// access time
		addProperty(new OptionItemProperty<SpotDetails>(R.string.property_spot_access_time, context.getString(R.string.property_spot_access_time), spotData.getAccessTime(), new BaseProperty.Callback(){
			@Override
			public void setValue(Object object, Object oiAccessTime) {
				SpotDetails details = (SpotDetails)object;
				OptionItem resultAccessTime = (OptionItem)oiAccessTime;
				details.getData().setAccessTime(resultAccessTime);
			}				
		}, configuration.getOptionById("spot_access_time")));
		
		// access
		addProperty(new OptionItemProperty<SpotDetails>( R.string.property_spot_access, context.getString(R.string.property_spot_access), spotData.getAccessType(), new BaseProperty.Callback(){
			@Override
			public void setValue(Object object, Object oiAccess) {
				SpotDetails details = (SpotDetails)object;
				OptionItem resultsAccess = (OptionItem)oiAccess;
				details.getData().setAccessType(resultsAccess);
			}				
		}, configuration.getOptionById("spot_access")));
	}

}
