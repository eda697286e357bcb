package com.torbera.event.loading;

import com.google.common.base.Optional;

/**
 * A step of loading some data. The data is absent while loading and when it could not be loaded.
 */
public class OnDataLoadingEvent<T> {
    private final OnDataLoadingEvent$Status status;
    private final Optional<T> data;

    public OnDataLoadingEvent(OnDataLoadingEvent$Status status, T data) {
        this.status = status;
        this.data = Optional.fromNullable(data);
    }

    public OnDataLoadingEvent$Status getStatus() {
        return status;
    }

    public Optional<T> getData() {
        return data;
    }
}
