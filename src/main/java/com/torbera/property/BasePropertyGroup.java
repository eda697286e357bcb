/*
 * Named set of properties for one object type, filled by subclasses through addProperty and
 * setDescriptionProperty. getProperties returns a new list on each call. It holds the properties
 * not flagged for the requested mode, in the order they were added. The description property is
 * kept apart and never appears in that list.
 */
package com.torbera.property;

import com.google.common.collect.Lists;

import java.util.List;

public class BasePropertyGroup<T> implements PropertyGroup<T> {
    private final String name;
    /** Given by the caller and kept; nothing here reads it. */
    private final boolean flag;
    /**
     * Null until a subclass sets it.
     */
    private BaseProperty<T> descriptionProperty;
    private final List<BaseProperty<T>> properties = Lists.newArrayList();

    public BasePropertyGroup(String name) {
        // The flag defaults to false.
        this(name, false);
    }

    public BasePropertyGroup(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    protected void addProperty(BaseProperty<T> property) {
        properties.add(property);
    }

    protected void setDescriptionProperty(BaseProperty<T> property) {
        descriptionProperty = property;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public BaseProperty<T> getDescriptionProperty() {
        return descriptionProperty;
    }

    @Override
    public List<BaseProperty<T>> getProperties(boolean editMode) {
        // Each mode drops only its own flag. In edit mode, IGNORE_IN_EDIT_MODE is dropped while
        // IGNORE_NEVER and IGNORE_IN_VIEW_MODE stay. A property with a null flag is kept in both
        // modes.
        BaseProperty.IgnoreFlag ignored = editMode
                ? BaseProperty.IgnoreFlag.IGNORE_IN_EDIT_MODE : BaseProperty.IgnoreFlag.IGNORE_IN_VIEW_MODE;
        // A new list on every call, so callers may change it without touching the group.
        List<BaseProperty<T>> result = Lists.newArrayList();
        for (BaseProperty<T> property : properties) {
            if (property.getIgnoreFlag() != ignored) {
                result.add(property);
            }
        }
        return result;
    }
}
