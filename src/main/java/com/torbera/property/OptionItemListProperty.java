/*
 * A multi-choice property whose value is a list of chosen options. It is shown in both modes and
 * keeps the full option set it chooses from.
 */
package com.torbera.property;

import com.torbera.api.model.configuration.OptionItemList;

/**
 * Several choices among the options of its option set.
 */
public class OptionItemListProperty<T> extends BaseProperty<T> {
    private final OptionItemList options;

    public OptionItemListProperty(int id, String label, OptionItemList value, BaseProperty.Callback callback, OptionItemList options) {
        super(id, label, value, callback, BaseProperty.IgnoreFlag.IGNORE_NEVER);
        this.options = options;
    }
}
