/*
 * A single-choice property whose value is one OptionItem from the option set it keeps. The two
 * public constructors fill in a missing id as 0 or a missing ignore flag as IGNORE_NEVER, then
 * pass everything to the private one.
 */
package com.torbera.property;

import com.torbera.api.model.configuration.OptionItem;
import com.torbera.api.model.configuration.OptionItemList;

/**
 * A single choice among the options of its option set.
 */
public class OptionItemProperty<T> extends BaseProperty<T> {
    private final OptionItemList options;

    public OptionItemProperty(String label, OptionItem value, BaseProperty.Callback callback, OptionItemList options, BaseProperty.IgnoreFlag ignoreFlag) {
        this(0, label, value, callback, options, ignoreFlag);
    }

    public OptionItemProperty(int id, String label, OptionItem value, BaseProperty.Callback callback, OptionItemList options) {
        this(id, label, value, callback, options, BaseProperty.IgnoreFlag.IGNORE_NEVER);
    }

    private OptionItemProperty(int id, String label, OptionItem value, BaseProperty.Callback callback, OptionItemList options, BaseProperty.IgnoreFlag ignoreFlag) {
        super(id, label, value, callback, ignoreFlag);
        this.options = options;
    }
}
