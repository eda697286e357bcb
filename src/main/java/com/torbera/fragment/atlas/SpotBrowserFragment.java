/*
 * Fragment that shows the names of the spots loaded for its activity. While attached it subscribes
 * to the activity's event bus. Each DATA_READY spot-loading event replaces its list, and the
 * adapter is rebuilt every time. A row click posts OnSpotPickedEvent, on the same event bus, with
 * the spot at that row.
 */
package com.torbera.fragment.atlas;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;
import com.torbera.activity.WannaActivity;
import com.torbera.api.model.spot.SpotOverview;
import com.torbera.api.model.spot.SpotOverviewList;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;
import com.torbera.event.selection.OnSpotPickedEvent;

import java.util.List;

/**
 * Lists the names of the loaded spots. A click on a row picks that spot.
 */
public class SpotBrowserFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Starts empty, so the list has no rows until data arrives. Row positions index straight into
     * this list.
     */
    private SpotOverviewList spots = new SpotOverviewList();
    private ListView listView;

    public static SpotBrowserFragment newInstance(boolean flag) {
        SpotBrowserFragment fragment = new SpotBrowserFragment();
        Bundle arguments = new Bundle();
        // Stored in the arguments so it survives the fragment being recreated; nothing in this
        // fragment reads it.
        arguments.putBoolean("flag", flag);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The subscription lasts from attach to detach. Events that arrive before the view exists
     * still update spots, and onCreateView then shows them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((WannaActivity) activity).registerSubscriber(this);
    }

    /**
     * Ends the subscription made in onAttach, so a detached fragment receives no more events.
     */
    @Override
    public void onDetach() {
        ((WannaActivity) getActivity()).unregisterSubscriber(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setOnItemClickListener(this);
        // Shows whatever was loaded before the view existed.
        showSpots();
        return listView;
    }

    @Subscribe public void onSpotCollectionLoadingEvent(OnSpotCollectionLoadingEvent event) {
        // LOADING events are ignored, so the current rows stay on screen until data is ready.
        if (event.getStatus() == OnDataLoadingEvent.Status.DATA_READY) {
            // An absent list, as after a failed load, becomes empty. This clears the rows instead
            // of keeping the previous zone's spots.
            spots = event.getData().or(new SpotOverviewList());
            showSpots();
        }
    }

    /**
     * The adapter's names were built from spots in the same order, and both are replaced together,
     * so the clicked position is the right index into spots.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((WannaActivity) getActivity()).postEvent(new OnSpotPickedEvent(spots.get(position)));
    }

    private void showSpots() {
        // Events can arrive before onCreateView has made the view; in that case only spots is
        // updated.
        if (listView == null) {
            return;
        }
        List<String> names = Lists.newArrayList();
        for (SpotOverview spot : spots) {
            names.add(spot.getName());
        }
        // Building a new adapter each time keeps the rows and spots in step.
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
