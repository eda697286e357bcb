package com.torbera.api.model.log;

import com.torbera.api.model.configuration.OptionItemList;
import com.torbera.property.BaseProperty;

/**
 * Writes edited dive activities back. The value must be an OptionItemList.
 */
class GeneralPropertyGroup$5 implements BaseProperty.Callback {
    final GeneralPropertyGroup group;

    GeneralPropertyGroup$5(GeneralPropertyGroup group) {
        this.group = group;
    }

    @Override
    public final void setValue(Object object, Object value) {
        Log log = (Log) object;
        OptionItemList list = (OptionItemList) value;
        // The list is stored as given.
        log.getData().setActivities(list);
    }
}
