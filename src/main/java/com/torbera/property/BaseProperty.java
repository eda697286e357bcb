package com.torbera.property;

/**
 * One labelled value of an object of type T, written back to the object through its callback.
 */
public class BaseProperty<T> {
    private final int id;
    private final String label;
    private Object value;
    private final BaseProperty$Callback callback;
    private final BaseProperty$IgnoreFlag ignoreFlag;

    public BaseProperty(int id, String label, Object value, BaseProperty$Callback callback, BaseProperty$IgnoreFlag ignoreFlag) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.callback = callback;
        this.ignoreFlag = ignoreFlag;
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public BaseProperty$IgnoreFlag getIgnoreFlag() {
        return ignoreFlag;
    }

    /**
     * Keeps the edited value and hands it to the callback, which stores it in the object.
     */
    public void applyValue(T object, Object value) {
        this.value = value;
        callback.setValue(object, value);
    }
}
