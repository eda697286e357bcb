package com.torbera.api.model.log;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.BaseProperty;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.IntegerProperty;
import com.torbera.property.OptionItemListProperty;
import com.torbera.property.OptionItemProperty;
import com.torbera.wannadive.R;

/**
 * The "General" group of a log. Each property reads one LogData field and writes it back through a
 * matching callback.
 */
public class GeneralPropertyGroup extends BasePropertyGroup<Log> {
    public GeneralPropertyGroup(Context context, ApiConfiguration configuration, Log log) {
        // log.getData() must not be null here; BasePropertyGroupProvider only builds this group
        // when it is set.
        super(context.getString(R.string.property_group_general), false);

        LogData data = log.getData();
        addProperty(new IntegerProperty<Log>(
                context.getString(R.string.property_lbk_dive_time),
                data.getDuration(),
                new GeneralPropertyGroup$1(this),
                BaseProperty.IgnoreFlag.IGNORE_IN_EDIT_MODE));
        // The option id matches the JSON key of the LogData field it edits.
        addProperty(new OptionItemProperty(
                context.getString(R.string.property_lbk_rate),
                data.getRating(),
                new GeneralPropertyGroup$2(this),
                configuration.getOptionById("lbk_rate"),
                BaseProperty.IgnoreFlag.IGNORE_IN_VIEW_MODE));
        addProperty(new IntegerProperty<Log>(
                R.string.property_lbk_avg_depth,
                context.getString(R.string.property_lbk_avg_depth),
                data.getAverageDepth(),
                new GeneralPropertyGroup$3(this)));
        addProperty(new IntegerProperty<Log>(
                R.string.property_lbk_max_depth,
                context.getString(R.string.property_lbk_max_depth),
                data.getMaxDepth(),
                new GeneralPropertyGroup$4(this)));
        addProperty(new OptionItemListProperty(
                R.string.property_lbk_dive_activity,
                context.getString(R.string.property_lbk_dive_activity),
                data.getActivities(),
                new GeneralPropertyGroup$5(this),
                configuration.getOptionById("lbk_dive_activity")));
    }
}
