/*
 * Headless fragment that turns a picked zone into a spot list. While attached, it gets the shared
 * HTTP client by injection and listens on the activity's data bus. On OnZonePickedEvent it posts
 * LOADING, then requests the zone's spots asynchronously. Whatever the outcome, it posts one
 * DATA_READY event on the main thread, carrying the parsed list or null. A failed call, a
 * non-success status and unreadable JSON all end with null data.
 */
package com.torbera.fragment.atlas;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.otto.Subscribe;
import com.torbera.activity.WannaActivity;
import com.torbera.api.model.spot.SpotOverviewList;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;
import com.torbera.event.selection.OnZonePickedEvent;
import com.torbera.util.Injector;
import com.torbera.wannadive.R;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Headless fragment that loads the spots of the zone picked on its activity's data bus and posts
 * the loading steps on the activity's event bus. No data is posted when the spots can't be had.
 */
public class SpotCollectionLoaderFragment extends Fragment {
    /**
     * Static, so every response reuses one mapper instead of building one per call.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Filled by inject in onAttach; null before the fragment is attached.
     */
    @Inject OkHttpClient okHttpClient;

    public static SpotCollectionLoaderFragment newInstance(boolean flag) {
        SpotCollectionLoaderFragment fragment = new SpotCollectionLoaderFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments; nothing in this fragment reads it.
        arguments.putBoolean("flag", flag);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Injection runs before the subscription is made, so okHttpClient is set before any event can
     * reach onZonePickedEvent. The application must implement Injector.InjectableApplication, or
     * the cast fails.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((Injector.InjectableApplication) activity.getApplication()).inject(this);
        ((WannaActivity) activity).registerDataSubscriber(this);
    }

    @Override
    public void onDetach() {
        ((WannaActivity) getActivity()).unregisterDataSubscriber(this);
        super.onDetach();
    }

    @Subscribe public void onZonePickedEvent(OnZonePickedEvent event) {
        // The activity is captured now and held final, because the callbacks run later on another
        // thread and use it from there.
        final WannaActivity activity = (WannaActivity) getActivity();
        // This post happens synchronously, so listeners see LOADING before the request starts.
        activity.postEvent(new OnSpotCollectionLoadingEvent(OnDataLoadingEvent.Status.LOADING, null));

        // The URL is the base string resource followed by zones/<zone id>/spots; for zone id 12
        // the path ends in zones/12/spots. The base must end in a slash for the two parts to join
        // correctly.
        Request request = new Request.Builder()
                .url(getString(R.string.api_base_url) + "zones/" + event.zone.getId() + "/spots")
                .build();
        // enqueue returns at once, and OkHttp runs the callbacks on its own worker threads, not
        // the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Timber.e(e, "Unable to reach the API.");
                // A network failure still ends with DATA_READY and null data, so listeners leave
                // the loading state.
                postSpots(activity, null);
            }

            @Override
            public void onResponse(Response response) {
                // Stays null for a non-success status or a parse error.
                SpotOverviewList spots = null;
                // try-with-resources closes the body on every path, including when the body is
                // never read.
                try (ResponseBody body = response.body()) {
                    // Only a 2xx response is parsed; the body of any other response is dropped.
                    if (response.isSuccessful()) {
                        spots = objectMapper.readValue(body.byteStream(), SpotOverviewList.class);
                    }
                } catch (IOException e) {
                    Timber.e(e, "Unable to read the spots.");
                }
                // Every path through onResponse reaches this line, so each response yields exactly
                // one DATA_READY event.
                postSpots(activity, spots);
            }
        });
    }

    /**
     * Static, so it keeps only the captured activity and not the fragment. Posting through a
     * main-looper Handler moves the event onto the main thread, where Otto's default Bus expects
     * it.
     */
    private static void postSpots(final WannaActivity activity, final SpotOverviewList spots) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Null spots arrive at subscribers as an absent Optional.
                activity.postEvent(new OnSpotCollectionLoadingEvent(OnDataLoadingEvent.Status.DATA_READY, spots));
            }
        });
    }
}
