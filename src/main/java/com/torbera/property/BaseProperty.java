/*
 * A labelled value tied to a field of some object. It keeps its current value and, when edited,
 * writes the new one back through a callback. The ignore flag lets a group leave it out in view or
 * edit mode.
 */
package com.torbera.property;

/**
 * One labelled value of an object of type T, written back to the object through its callback.
 */
public class BaseProperty<T> {
    /**
     * Writes an edited property value into the object the property belongs to.
     */
    public interface Callback {
        void setValue(Object object, Object value);
    }

    /**
     * The mode, if any, in which a property is left out of its group.
     */
    public enum IgnoreFlag {
        IGNORE_NEVER,
        IGNORE_IN_VIEW_MODE,
        IGNORE_IN_EDIT_MODE
    }

    private final int id;
    private final String label;
    /**
     * The only mutable field; applyValue changes it.
     */
    private Object value;
    private final Callback callback;
    private final IgnoreFlag ignoreFlag;

    public BaseProperty(int id, String label, Object value, Callback callback, IgnoreFlag ignoreFlag) {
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

    public IgnoreFlag getIgnoreFlag() {
        return ignoreFlag;
    }

    /**
     * Keeps the edited value and hands it to the callback, which stores it in the object.
     */
    public void applyValue(T object, Object value) {
        // The local value is updated before the callback runs, so getValue returns the new value
        // even if the callback throws.
        this.value = value;
        // The callback receives the object as Object, so it must cast it back to the right type
        // itself.
        callback.setValue(object, value);
    }
}
