/*
 * A property holding a String, shown in both modes.
 */
package com.torbera.property;

public class StringProperty<T> extends BaseProperty<T> {
    public StringProperty(int id, String label, String value, BaseProperty.Callback callback) {
        super(id, label, value, callback, BaseProperty.IgnoreFlag.IGNORE_NEVER);
    }
}
