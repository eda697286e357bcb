/*
 * Builds the property groups shown for a log: one general group when the log has data, and none
 * otherwise.
 */
package com.torbera.api.model.log;

import android.content.Context;

import com.torbera.api.model.configuration.ApiConfiguration;
import com.torbera.property.PropertyGroup;

public class BasePropertyGroupProvider {

    private final PropertyGroup[] groups;

    public BasePropertyGroupProvider(Context context, ApiConfiguration configuration, Log log) {
        // Build property set
        if (log.getData() != null) {
            groups = new PropertyGroup[] {
                    new GeneralPropertyGroup(context, configuration, log),
            };
        } else {
            // Null marks the no-data case, and getGroupCount reports it as zero.
            groups = null;
        }
    }

    public int getGroupCount() {
        return groups == null ? 0 : groups.length;
    }

    public PropertyGroup getGroupAt(int position) {
        // Valid only for positions below getGroupCount; when there are no groups, any call throws
        // NullPointerException.
        return groups[position];
    }
}
