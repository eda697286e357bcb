/*
 * Holds the option sets Jackson reads from the "options" JSON object, keyed by field id, and looks
 * them up by that id.
 */
package com.torbera.api.model.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The API's option sets, by the id of the field they fill.
 */
public class ApiConfiguration {
    /**
     * The map starts empty, so a lookup returns null instead of failing when the JSON has no
     * options.
     */
    @JsonProperty("options")
    private Map<String, OptionItemList> options = Maps.newHashMap();

    /**
     * The choices of an option set, or null for an unknown id.
     */
    public OptionItemList getOptionById(String id) {
        return options.get(id);
    }
}
