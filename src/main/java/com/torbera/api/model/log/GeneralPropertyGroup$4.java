package com.torbera.api.model.log;

import com.torbera.property.BaseProperty;

/**
 * Writes an edited maximum depth back to the log's data.
 */
class GeneralPropertyGroup$4 implements BaseProperty.Callback {
    final GeneralPropertyGroup group;

    GeneralPropertyGroup$4(GeneralPropertyGroup group) {
        this.group = group;
    }

    @Override public final void setValue(Object object, Object value) {
        Log log = (Log) object;
        Integer intValue = (Integer) value;
        // A null value clears it.
        log.getData().setMaxDepthFromInt(intValue);
    }
}
