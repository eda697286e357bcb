/*
 * Event carrying the spot the user picked in the spot list.
 */
package com.torbera.event.selection;

import com.torbera.api.model.spot.SpotOverview;

public class OnSpotPickedEvent {
    public final SpotOverview spot;

    public OnSpotPickedEvent(SpotOverview spot) {
        this.spot = spot;
    }
}
