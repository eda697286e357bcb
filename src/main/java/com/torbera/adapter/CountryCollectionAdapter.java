/*
 * Supplies the item views and the name filter for a list of countries, by overriding the two hooks
 * of its base collection adapter.
 */
package com.torbera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.torbera.api.model.country.CountryOverview;
import com.torbera.wannadive.R;
import com.torbera.widget.CountryCollectionItem;

import java.util.Locale;

public class CountryCollectionAdapter extends CollectionAdapter {

    /**
     * Loaded once in the constructor and handed to every item view as the image for countries
     * without a flag.
     */
    Drawable missingFlagDrawable;

    public CountryCollectionAdapter(Context context) {
        super(context);
        missingFlagDrawable = context.getResources().getDrawable(R.drawable.img_country_flag_missing);
    }

    @Override protected final View createItemView(Context context) {
        return new CountryCollectionItem(context, missingFlagDrawable);
    }

    @Override
    protected final Predicate<CountryOverview> createFilterPredicate(CharSequence constraint) {
        return new CountryPredicate(this, constraint);
    }

    /**
     * Accepts the countries whose name contains the typed text, ignoring case.
     */
    static class CountryPredicate implements Predicate<CountryOverview> {
        final CountryCollectionAdapter adapter;
        final String text;

        CountryPredicate(CountryCollectionAdapter adapter, CharSequence constraint) {
            this.adapter = adapter;
            // The constraint is lowercased once with Locale.ROOT, so each apply call only
            // lowercases the country name. For example, typing "Mal" becomes "mal" and matches
            // both Malta and Maldives.
            this.text = constraint.toString().toLowerCase(Locale.ROOT);
        }

        @Override
        public boolean apply(CountryOverview country) {
            // A null name becomes empty, so it matches only an empty constraint; an empty
            // constraint matches every country.
            return Strings.nullToEmpty(country.getName()).toLowerCase(Locale.ROOT).contains(text);
        }
    }
}
