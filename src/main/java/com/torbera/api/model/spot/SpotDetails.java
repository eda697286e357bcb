/*
 * Wraps the spot data Jackson reads from the "data" JSON field; getData returns null when that
 * field is missing.
 */
package com.torbera.api.model.spot;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A spot with its details, which may be missing.
 */
public class SpotDetails {
    private final SpotData data;

    @JsonCreator
    public SpotDetails(@JsonProperty("data") SpotData data) {
        this.data = data;
    }

    public SpotData getData() {
        return data;
    }
}
