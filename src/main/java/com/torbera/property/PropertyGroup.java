/*
 * Contract for a named group of properties: a name, an optional description property, and the
 * properties to show in view or in edit mode.
 */
package com.torbera.property;

import java.util.List;

/**
 * A named group of properties of an object of type T, as shown and edited together.
 */
public interface PropertyGroup<T> {
    String getName();

    /**
     * The property that describes the group, or null.
     */
    BaseProperty<T> getDescriptionProperty();

    /**
     * The properties as seen in edit mode, or in view mode when editMode is false.
     */
    List<BaseProperty<T>> getProperties(boolean editMode);
}
