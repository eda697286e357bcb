package com.torbera.api.model.log;

import com.torbera.property.BaseProperty;

/**
 * Writes an edited dive time back to the log's data.
 */
class GeneralPropertyGroup$1 implements BaseProperty.Callback {
    final GeneralPropertyGroup group;

    GeneralPropertyGroup$1(GeneralPropertyGroup group) {
        this.group = group;
    }

    @Override public final void setValue(Object object, Object value) {
        Log log = (Log) object;
        Integer intValue = (Integer) value;
        // A null value clears the duration.
        log.getData().setDurationFromInt(intValue);
    }
}
