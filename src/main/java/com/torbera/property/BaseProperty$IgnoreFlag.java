package com.torbera.property;

/**
 * The mode, if any, in which a property is left out of its group.
 */
public enum BaseProperty$IgnoreFlag {
    IGNORE_NEVER,
    IGNORE_IN_VIEW_MODE,
    IGNORE_IN_EDIT_MODE
}
