/*
 * A dive log as read by Jackson: the start time comes from the "lbk_start" JSON field and the
 * log's data from "data". Either one is null when the JSON lacks it; JodaUtils.isValid treats a
 * null start time as invalid.
 */
package com.torbera.api.model.log;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.LocalDateTime;

/**
 * A dive log: when the dive started and its data, which may be missing.
 */
public class Log {
    private final LocalDateTime startTimestamp;
    private final LogData data;

    @JsonCreator
    public Log(@JsonProperty("lbk_start") LocalDateTime startTimestamp, @JsonProperty("data") LogData data) {
        this.startTimestamp = startTimestamp;
        this.data = data;
    }

    public LocalDateTime getStartTimestamp() {
        return startTimestamp;
    }

    public LogData getData() {
        return data;
    }
}
