package com.torbera.api.model.log;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.property.BaseProperty;

/**
 * Writes an edited rating back. The value must be an OptionItem.
 */
class GeneralPropertyGroup$2 implements BaseProperty.Callback {
    final GeneralPropertyGroup group;

    GeneralPropertyGroup$2(GeneralPropertyGroup group) {
        this.group = group;
    }

    @Override
    public final void setValue(Object object, Object value) {
        Log log = (Log) object;
        OptionItem item = (OptionItem) value;
        // The log must have data, or this throws.
        log.getData().setRating(item);
    }
}
