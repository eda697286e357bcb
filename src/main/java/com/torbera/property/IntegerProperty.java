/*
 * A property whose value is an Integer. Its constructors chain into one that also keeps a flag,
 * filling in id 0, mode IGNORE_NEVER and flag false when these are not given.
 */
package com.torbera.property;

public class IntegerProperty<T> extends BaseProperty<T> {
    /** Given by the caller and kept; nothing here reads it. */
    private final boolean flag;

    public IntegerProperty(String label, Integer value, BaseProperty.Callback callback, BaseProperty.IgnoreFlag ignoreFlag) {
        this(0, label, value, callback, ignoreFlag, false);
    }

    public IntegerProperty(int id, String label, Integer value, BaseProperty.Callback callback) {
        this(id, label, value, callback, BaseProperty.IgnoreFlag.IGNORE_NEVER, false);
    }

    public IntegerProperty(int id, String label, Integer value, BaseProperty.Callback callback, BaseProperty.IgnoreFlag ignoreFlag, boolean flag) {
        super(id, label, value, callback, ignoreFlag);
        this.flag = flag;
    }
}
