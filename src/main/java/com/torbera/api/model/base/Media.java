/*
 * Immutable image reference built by Jackson from a JSON object's "url" field; if that field is
 * missing, url is null.
 */
package com.torbera.api.model.base;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One image of a spot or a log.
 */
public class Media {
    private final String url;

    @JsonCreator
    public Media(@JsonProperty("url") String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
