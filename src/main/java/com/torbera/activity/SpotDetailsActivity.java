/*
 * Screen for one spot: createIntent parcels the spot under the "spot" key, and onCreate reads it
 * back before setting the action-bar title to the spot's name. The screen uses the single-pane
 * layout and turns the drawer off.
 */
package com.torbera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbera.api.model.spot.SpotOverview;
import com.torbera.wannadive.R;

/**
 * Screen of one spot, titled with its name.
 */
public class SpotDetailsActivity extends WannaActivity {
    protected SpotOverview spot;

    public static Intent createIntent(Context context, SpotOverview spot) {
        return new Intent(context, SpotDetailsActivity.class).putExtra("spot", spot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has set the layout, and it must come before updateTitle,
        // which reads spot. The key must match the one createIntent writes.
        spot = getIntent().getParcelableExtra("spot");
        updateTitle();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_singlepane;
    }

    @Override
    protected final boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected final void updateTitle() {
        super.updateTitle();
        // getActionBar can return null; in that case no title is set.
        if (getActionBar() != null) {
            getActionBar().setTitle(spot.getName());
        }
    }
}
