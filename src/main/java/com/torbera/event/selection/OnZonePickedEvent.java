/*
 * Event carrying a picked zone together with its country; the loader fragment reads only the
 * zone's id to fetch spots.
 */
package com.torbera.event.selection;

import com.torbera.api.model.country.CountryOverview;
import com.torbera.api.model.country.Zone;

public class OnZonePickedEvent {
    public final CountryOverview country;
    public final Zone zone;

    public OnZonePickedEvent(CountryOverview country, Zone zone) {
        this.country = country;
        this.zone = zone;
    }
}
