package com.torbera.activity;

import com.squareup.otto.Produce;
import com.torbera.event.selection.OnZonePickedEvent;

/**
 * Data bus subscriber of ZoneSpotsActivity: tells each loader that registers which zone to load.
 */
class ZoneSpotsActivity$2 {
    final ZoneSpotsActivity activity;

    ZoneSpotsActivity$2(ZoneSpotsActivity activity) {
        this.activity = activity;
    }

    @Produce public OnZonePickedEvent produceZonePickedEvent() {
        return new OnZonePickedEvent(activity.countryOverview, activity.zone);
    }
}
