/*
 * Drives ZoneSpotsActivity under Robolectric against a local stub API server. Each test launches
 * the activity for one zone and waits for the spot loading event. It then checks the title, the
 * rows of the list fragment and any Crouton messages. The static helpers await, spotList and
 * messages are shared with ZoneSpotsLauncher.
 */
package com.torbera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.api.model.country.Zone;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;
import com.torbera.stubs.ApiServer;
import com.torbera.wannadive.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ZoneSpotsActivityTest {
    private HttpServer server;
    private ActivityController<ZoneSpotsActivity> controller;
    /**
     * Set by the subscriber below and never reset. Once one DATA_READY event has arrived, later
     * waits on it pass at once.
     */
    private boolean loaded;

    @After
    public void tearDown() {
        // Clears Crouton's queued messages so that they do not carry over into the next test.
        Crouton.cancelAllCroutons();
        // server stays null in the unreachable-server test, which never starts it.
        if (server != null) {
            server.stop(0);
        }
    }

    private void startServer() throws Exception {
        // Listens on the port of the app's own api_base_url, so the activity's requests reach the
        // stub.
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @Subscribe public void onSpotCollectionLoadingEvent(OnSpotCollectionLoadingEvent event) {
        loaded |= event.getStatus() == OnDataLoadingEvent.Status.DATA_READY;
    }

    /**
     * The subscriber is registered before setup so it catches loading events posted while the
     * activity is being created.
     */
    private ZoneSpotsActivity launch(String zoneId, String zoneName) throws InterruptedException {
        Intent intent = ZoneSpotsActivity.createIntent(RuntimeEnvironment.getApplication(),
                new CountryOverview("eg", "Egypt", null), new Zone(zoneId, zoneName));
        controller = Robolectric.buildActivity(ZoneSpotsActivity.class, intent);
        controller.get().registerSubscriber(this);
        controller.setup();
        await(() -> loaded);
        return controller.get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 400 times at 25 ms, about 10 seconds. Each round idles the main looper so
        // that results posted back from background loading are delivered.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks the condition once more, so the test fails with this message when the wait runs
        // out.
        assertTrue("spots never loaded", condition.getAsBoolean());
    }

    static ListView spotList(ZoneSpotsActivity activity) {
        // support-v4 wraps a fragment's view in a frame
        return (ListView) ((ViewGroup) activity.spotBrowserFragment.getView()).getChildAt(0);
    }

    /**
     * The texts that Crouton shows above the screen's layout.
     */
    static List<String> messages(Activity activity) {
        // Children of android.R.id.content other than content_frame, the activity's own layout,
        // are taken as Crouton views. All TextView texts inside them are gathered depth-first.
        List<String> texts = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() != R.id.content_frame) {
                collectTexts(content.getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition stops at once for a leaf view, so only ViewGroups are descended into.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void listsTheZoneSpotsUnderItsName() throws Exception {
        startServer();
        ZoneSpotsActivity activity = launch("brittany", "Brittany");

        assertEquals("Brittany", activity.getActionBar().getTitle());
        ListView list = spotList(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Les Pierres Noires", list.getAdapter().getItem(0));
        assertEquals("Le Grand Vinotier", list.getAdapter().getItem(1));
        // An empty list means no Crouton was shown for a successful load.
        assertEquals(List.of(), messages(activity));
    }

    @Test
    public void zoneWithoutSpotsShowsNoSpotsMessage() throws Exception {
        startServer();
        ZoneSpotsActivity activity = launch("nowhere", "Nowhere");

        assertEquals(0, spotList(activity).getAdapter().getCount());
        assertEquals(List.of("No spots to display"), messages(activity));
    }

    @Test
    public void unreachableServerShowsNoSpotsMessage() throws Exception {
        // No server is started, so the request fails and the screen must show the same message as
        // an empty zone.
        ZoneSpotsActivity activity = launch("brittany", "Brittany");

        assertEquals(List.of("No spots to display"), messages(activity));
    }

    @Test
    public void pickingASpotOpensItsDetails() throws Exception {
        startServer();
        ZoneSpotsActivity activity = launch("red-sea-north", "Red Sea North");

        ListView list = spotList(activity);
        // Position 1 is the second spot; the test expects its details screen to open, titled with
        // that spot's name.
        list.performItemClick(null, 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpotDetailsActivity.class.getName(), started.getComponent().getClassName());
        SpotDetailsActivity details = Robolectric.buildActivity(SpotDetailsActivity.class, started).setup().get();
        assertEquals("Ras Mohammed Shark Reef", details.getActionBar().getTitle());
    }

    @Test
    public void recreationFindsTheSameFragmentsByTag() throws Exception {
        startServer();
        launch("brittany", "Brittany");

        // loaded is already true from the first launch, so the wait below watches the list count
        // instead.
        controller.recreate();
        ZoneSpotsActivity activity = controller.get();
        await(() -> spotList(activity).getAdapter().getCount() == 2);

        assertNotNull(activity.spotBrowserFragment);
        assertSame(activity.spotBrowserFragment, activity.getSupportFragmentManager().findFragmentByTag(ZoneSpotsActivity.mainFragmentTag));
        assertSame(activity.spotCollectionLoaderFragment, activity.getSupportFragmentManager().findFragmentByTag(ZoneSpotsActivity.dataFragmentTag));
        // Exactly one child in content_frame shows that recreation reused the tagged fragments
        // rather than adding a second copy.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildCount());
    }
}
