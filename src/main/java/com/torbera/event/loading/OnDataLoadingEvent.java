/*
 * Generic loading event made of a status and the data wrapped in Guava's Optional. A null data
 * argument becomes absent instead of null.
 */
package com.torbera.event.loading;

import com.google.common.base.Optional;

/**
 * A step of loading some data. The data is absent while loading and when it could not be loaded.
 */
public class OnDataLoadingEvent<T> {
    public enum Status {
        LOADING,
        DATA_READY
    }

    private final Status status;
    private final Optional<T> data;

    public OnDataLoadingEvent(Status status, T data) {
        this.status = status;
        // fromNullable turns null into an absent Optional, and the field is final, so getData
        // never returns null.
        this.data = Optional.fromNullable(data);
    }

    public Status getStatus() {
        return status;
    }

    public Optional<T> getData() {
        return data;
    }
}
