/*
 * Gives spot-list loading its own class, because Otto matches subscribers by class and the generic
 * type argument is erased at run time.
 */
package com.torbera.event.loading;

import com.torbera.api.model.spot.SpotOverviewList;

public class OnSpotCollectionLoadingEvent extends OnDataLoadingEvent<SpotOverviewList> {
    public OnSpotCollectionLoadingEvent(OnDataLoadingEvent.Status status, SpotOverviewList data) {
        super(status, data);
    }
}
