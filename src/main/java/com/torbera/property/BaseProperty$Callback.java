package com.torbera.property;

/**
 * Writes an edited property value into the object the property belongs to.
 */
public interface BaseProperty$Callback {
    void setValue(Object object, Object value);
}
