package com.torbera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.common.base.Predicate;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.wannadive.R;
import com.torbera.widget.CountryCollectionItem;

/**
 * Country list adapter. All items share one missing-flag image.
 */
public class CountryCollectionAdapter extends CollectionAdapter {

    Drawable missingFlagDrawable;

    public CountryCollectionAdapter(Context context) {
        super(context);
        // Loaded once here and handed to every item view, not loaded per row.
        missingFlagDrawable = context.getResources().getDrawable(R.drawable.img_country_flag_missing);
    }

    @Override protected final View createItemView(Context context) {
        return new CountryCollectionItem(context, missingFlagDrawable);
    }

    @Override
    protected final Predicate<CountryOverview> createFilterPredicate(CharSequence constraint) {
        // A new predicate is built for each filter constraint.
        return new CountryCollectionAdapter$CountryPredicate(this, constraint);
    }
}
