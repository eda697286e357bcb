package com.torbera.adapter;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.torbera.api.model.country.CountryOverview;

import java.util.Locale;

/**
 * Accepts the countries whose name contains the typed text, ignoring case.
 */
class CountryCollectionAdapter$CountryPredicate implements Predicate<CountryOverview> {
    final CountryCollectionAdapter adapter;
    final String text;

    CountryCollectionAdapter$CountryPredicate(CountryCollectionAdapter adapter, CharSequence constraint) {
        this.adapter = adapter;
        this.text = constraint.toString().toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean apply(CountryOverview country) {
        return Strings.nullToEmpty(country.getName()).toLowerCase(Locale.ROOT).contains(text);
    }
}
