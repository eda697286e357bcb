/*
 * Runs the zone spots screen for real as a one-off tool rather than as a check. It builds
 * ZoneSpotsActivity for a country and zone read from system properties, with Egyptian defaults
 * when they are unset. It waits for the spot collection to report DATA_READY, then prints the
 * title, each row and each Crouton message. It reuses ZoneSpotsActivityTest's await, spotList and
 * messages helpers.
 */
package com.torbera.activity;

import android.widget.ListAdapter;

import com.squareup.otto.Subscribe;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.api.model.country.Zone;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app and its zone spots screen the way the host does, for the country and zone given
 * as system properties, and prints what the screen shows. Not a test: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneSpotsLauncher {
    /**
     * Set by the subscriber once a DATA_READY event arrives.
     */
    private boolean loaded;

    @Subscribe public void onSpotCollectionLoadingEvent(OnSpotCollectionLoadingEvent event) {
        loaded |= event.getStatus() == OnDataLoadingEvent.Status.DATA_READY;
    }

    @Test
    public void run() throws InterruptedException {
        // The flag URL is null because only the identifiers and names matter for the spots
        // request.
        CountryOverview country = new CountryOverview(System.getProperty("country.id", "eg"), System.getProperty("country.name", "Egypt"), null);
        Zone zone = new Zone(System.getProperty("zone.id", "red-sea-north"), System.getProperty("zone.name", "Red Sea North"));
        ActivityController<ZoneSpotsActivity> controller = Robolectric.buildActivity(ZoneSpotsActivity.class,
                ZoneSpotsActivity.createIntent(RuntimeEnvironment.getApplication(), country, zone));
        // The subscriber is registered before setup so that loading events posted during creation
        // are seen.
        controller.get().registerSubscriber(this);
        controller.setup();
        // Fails after about 10 seconds if the data never becomes ready, for example when the API
        // cannot be reached.
        ZoneSpotsActivityTest.await(() -> loaded);

        ZoneSpotsActivity activity = controller.get();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        ListAdapter rows = ZoneSpotsActivityTest.spotList(activity).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println("  " + rows.getItem(i));
        }
        for (String message : ZoneSpotsActivityTest.messages(activity)) {
            System.out.println("Message: " + message);
        }
    }
}
