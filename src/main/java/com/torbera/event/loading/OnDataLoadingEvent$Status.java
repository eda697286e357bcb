package com.torbera.event.loading;

public enum OnDataLoadingEvent$Status {
    LOADING,
    DATA_READY
}
