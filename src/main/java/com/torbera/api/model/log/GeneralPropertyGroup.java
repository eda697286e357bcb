/*
 * Turns a log's general data into five editable properties: dive time, rating, average depth,
 * maximum depth and activities. Each property starts with the current value from the log's data
 * and gets a callback. When a value is set, the callback casts the target to Log and writes the
 * value back through the matching LogData setter. The two option properties take their choices
 * from the API configuration, looked up by the same keys LogData uses for its JSON fields.
 */
package com.torbera.api.model.log;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;
import com.torbera.property.BasePropertyGroup;
import com.torbera.property.IntegerProperty;
import com.torbera.property.OptionItemListProperty;
import com.torbera.property.OptionItemProperty;
import com.torbera.wannadive.R;

public class GeneralPropertyGroup extends BasePropertyGroup<Log> {
    public GeneralPropertyGroup(Context context, ApiConfiguration configuration, Log log) {
        super(context.getString(R.string.property_group_general), false);

        // Requires the log to have data; BasePropertyGroupProvider builds this group only in that
        // case.
        LogData data = log.getData();
        // Dive time is flagged to be ignored in edit mode.
        addProperty(new IntegerProperty<Log>(
                context.getString(R.string.property_lbk_dive_time),
                data.getDuration(),
                new DiveTimeCallback(this),
                BaseProperty.IgnoreFlag.IGNORE_IN_EDIT_MODE));
        // Rating is flagged to be ignored in view mode, the reverse of dive time.
        addProperty(new OptionItemProperty(
                context.getString(R.string.property_lbk_rate),
                data.getRating(),
                new RatingCallback(this),
                configuration.getOptionById("lbk_rate"),
                BaseProperty.IgnoreFlag.IGNORE_IN_VIEW_MODE));
        // This property and the two after it take the label's resource id ahead of the label text.
        addProperty(new IntegerProperty<Log>(
                R.string.property_lbk_avg_depth,
                context.getString(R.string.property_lbk_avg_depth),
                data.getAverageDepth(),
                new AverageDepthCallback(this)));
        addProperty(new IntegerProperty<Log>(
                R.string.property_lbk_max_depth,
                context.getString(R.string.property_lbk_max_depth),
                data.getMaxDepth(),
                new MaxDepthCallback(this)));
        addProperty(new OptionItemListProperty(
                R.string.property_lbk_dive_activity,
                context.getString(R.string.property_lbk_dive_activity),
                data.getActivities(),
                new ActivitiesCallback(this),
                configuration.getOptionById("lbk_dive_activity")));
    }

    static class DiveTimeCallback implements BaseProperty.Callback {
        final GeneralPropertyGroup group;

        DiveTimeCallback(GeneralPropertyGroup group) {
            this.group = group;
        }

        /**
         * The value must be an Integer or null. Null clears the stored duration, and a number such
         * as 45 is stored as the text "45".
         */
        @Override public final void setValue(Object object, Object value) {
            Log log = (Log) object;
            Integer intValue = (Integer) value;
            log.getData().setDurationFromInt(intValue);
        }
    }

    static class RatingCallback implements BaseProperty.Callback {
        final GeneralPropertyGroup group;

        RatingCallback(GeneralPropertyGroup group) {
            this.group = group;
        }

        @Override
        public final void setValue(Object object, Object value) {
            Log log = (Log) object;
            // A value of any other type throws ClassCastException.
            OptionItem item = (OptionItem) value;
            log.getData().setRating(item);
        }
    }

    static class AverageDepthCallback implements BaseProperty.Callback {
        final GeneralPropertyGroup group;

        AverageDepthCallback(GeneralPropertyGroup group) {
            this.group = group;
        }

        @Override public final void setValue(Object object, Object value) {
            Log log = (Log) object;
            Integer intValue = (Integer) value;
            // Same conversion as dive time: 12 is stored as "12", and null clears the field.
            log.getData().setAverageDepthFromInt(intValue);
        }
    }

    static class MaxDepthCallback implements BaseProperty.Callback {
        final GeneralPropertyGroup group;

        MaxDepthCallback(GeneralPropertyGroup group) {
            this.group = group;
        }

        @Override public final void setValue(Object object, Object value) {
            Log log = (Log) object;
            Integer intValue = (Integer) value;
            log.getData().setMaxDepthFromInt(intValue);
        }
    }

    static class ActivitiesCallback implements BaseProperty.Callback {
        final GeneralPropertyGroup group;

        ActivitiesCallback(GeneralPropertyGroup group) {
            this.group = group;
        }

        @Override
        public final void setValue(Object object, Object value) {
            Log log = (Log) object;
            // The given list replaces the previous activities as a whole.
            OptionItemList list = (OptionItemList) value;
            log.getData().setActivities(list);
        }
    }
}
