package com.torbera.activity;

import com.squareup.otto.Subscribe;
import com.torbera.api.model.spot.SpotOverviewList;
import com.torbera.event.loading.OnDataLoadingEvent;
import com.torbera.event.loading.OnSpotCollectionLoadingEvent;
import com.torbera.event.selection.OnSpotPickedEvent;
import com.torbera.wannadive.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Event handlers for ZoneSpotsActivity. It holds the activity, so it must stay registered only
 * while the activity lives.
 */
class ZoneSpotsActivity$1 {
    final ZoneSpotsActivity activity;

    ZoneSpotsActivity$1(ZoneSpotsActivity activity) {
        this.activity = activity;
    }

    @Subscribe public void onSpotPickedEvent(OnSpotPickedEvent event) {
        activity.startActivity(SpotDetailsActivity.createIntent(activity, event.spot));
    }

    @Subscribe public void onSpotCollectionLoadingEvent(OnSpotCollectionLoadingEvent event) {
        // Every other loading status is ignored.
        if (event.getStatus() == OnDataLoadingEvent.Status.DATA_READY) {
            // If no spots to display, show an error message
            if (!event.getData().isPresent() || ((SpotOverviewList) event.getData().get()).size() == 0) {
                Crouton.showText(activity, R.string.error_no_spots_to_display, Style.ALERT);
            }
        }
    }
}
