/*
 * Shows the spots of one zone in a single pane. The country and zone arrive as intent extras, and
 * onCreate attaches a visible browser fragment and a loader fragment with no view. Two bus
 * subscribers connect them: the data subscriber produces the picked zone so the loader knows what
 * to load. The event subscriber opens details when a spot is picked, and shows an alert when a
 * finished load has no spots. Both subscribers are registered at the end of onCreate and
 * unregistered in onDestroy.
 */
package com.torbera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.api.model.country.Zone;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;
import com.torbera.event.selection.OnSpotPickedEvent;
import com.torbera.event.selection.OnZonePickedEvent;
import com.torbera.fragment.atlas.SpotBrowserFragment;
import com.torbera.fragment.atlas.SpotCollectionLoaderFragment;
import com.torbera.wannadive.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class ZoneSpotsActivity extends WannaActivity {
    /**
     * These tags let onCreate find the same fragment instances again after the activity is
     * re-created.
     */
    public static final String mainFragmentTag = ZoneSpotsActivity.class.getName() + ".MainFragment";
    public static final String dataFragmentTag = ZoneSpotsActivity.class.getName() + ".DataFragment";

    protected CountryOverview countryOverview;
    protected Zone zone;

    protected SpotBrowserFragment spotBrowserFragment;
    protected SpotCollectionLoaderFragment spotCollectionLoaderFragment;

    /**
     * The subscribers are static nested classes that hold the activity through an explicit field.
     * One is registered on the event bus and the other on the data bus.
     */
    private Object eventSubscriber = new EventSubscriber(this);
    private Object dataSubscriber = new DataSubscriber(this);

    /**
     * Builds the launch intent; the extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, CountryOverview countryOverview, Zone zone) {
        return new Intent(context, ZoneSpotsActivity.class).putExtra("country", countryOverview).putExtra("zone", zone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before updateTitle and before the data subscriber registers. The
        // title uses zone, and the producer reads both fields.
        countryOverview = getIntent().getParcelableExtra("country");
        zone = getIntent().getParcelableExtra("zone");

        // Update the title
        updateTitle();

        // Get or create the main and data fragments
        if (savedInstanceState == null) {
            spotBrowserFragment = SpotBrowserFragment.newInstance(false);
            spotCollectionLoaderFragment = SpotCollectionLoaderFragment.newInstance(false);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, spotBrowserFragment, mainFragmentTag);
            // Container id 0 adds the loader without a view.
            transaction.add(0, spotCollectionLoaderFragment, dataFragmentTag);
            transaction.commit();
        } else {
            spotBrowserFragment = (SpotBrowserFragment) getSupportFragmentManager().findFragmentByTag(mainFragmentTag);
            spotCollectionLoaderFragment = (SpotCollectionLoaderFragment) getSupportFragmentManager().findFragmentByTag(dataFragmentTag);
        }

        // Register to events
        registerSubscriber(eventSubscriber);
        // With Otto, registering the producer delivers the zone event to loaders that are already
        // subscribed. Loaders that subscribe later get it as soon as they register.
        registerDataSubscriber(dataSubscriber);
    }

    @Override
    protected void onDestroy() {
        // Unregisters in the reverse order of registration, before the base teardown.
        unregisterDataSubscriber(dataSubscriber);
        unregisterSubscriber(eventSubscriber);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_singlepane;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.zone_spots, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected final void updateTitle() {
        super.updateTitle();
        // The action bar may be null, so the title is set only when one exists.
        if(getActionBar() != null) {
            getActionBar().setTitle(zone.getName());
        }
    }

    static class EventSubscriber {
        final ZoneSpotsActivity activity;

        EventSubscriber(ZoneSpotsActivity activity) {
            this.activity = activity;
        }

        @Subscribe public void onSpotPickedEvent(OnSpotPickedEvent event) {
            activity.startActivity(SpotDetailsActivity.createIntent(activity, event.spot));
        }

        @Subscribe public void onSpotCollectionLoadingEvent(OnSpotCollectionLoadingEvent event) {
            // Only the ready state is checked; other loading states are ignored here.
            if (event.getStatus() == OnDataLoadingEvent.Status.DATA_READY) {
                // If no spots to display, show an error message
                if (!event.getData().isPresent() || event.getData().get().size() == 0) {
                    Crouton.showText(activity, R.string.error_no_spots_to_display, Style.ALERT);
                }
            }
        }
    }

    /**
     * Data bus subscriber of ZoneSpotsActivity: tells each loader that registers which zone to load.
     */
    static class DataSubscriber {
        final ZoneSpotsActivity activity;

        DataSubscriber(ZoneSpotsActivity activity) {
            this.activity = activity;
        }

        /**
         * The data bus calls this whenever a subscriber for the zone event registers, so it
         * returns whatever the two fields hold at that moment.
         */
        @Produce public OnZonePickedEvent produceZonePickedEvent() {
            return new OnZonePickedEvent(activity.countryOverview, activity.zone);
        }
    }
}
