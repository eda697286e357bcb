package com.torbera.api.model.log;

import com.torbera.property.BaseProperty;

/**
 * Writes an edited average depth back. The value must be an Integer.
 */
class GeneralPropertyGroup$3 implements BaseProperty.Callback {
    final GeneralPropertyGroup group;

    GeneralPropertyGroup$3(GeneralPropertyGroup group) {
        this.group = group;
    }

    @Override public final void setValue(Object object, Object value) {
        Log log = (Log) object;
        Integer intValue = (Integer) value;
        // A null value clears it.
        log.getData().setAverageDepthFromInt(intValue);
    }
}
