/*
 * A list row view that the collection adapter fills through setItem. It holds a flag image and a
 * name text, added in that order, so the flag is child 0 and the name is child 1. Glide fetches
 * the flag from the country's URL into the image view.
 */
package com.torbera.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torbera.adapter.CollectionAdapter;
import com.torbera.api.model.country.CountryOverview;

/**
 * A country row: its flag and its name. The missing-flag image shows while the flag loads, when it
 * can't be loaded, and when the country has none.
 */
public class CountryCollectionItem extends LinearLayout implements CollectionAdapter.ItemView {
    final Drawable missingFlag;
    final ImageView flagView;
    final TextView nameView;

    public CountryCollectionItem(Context context, Drawable missingFlag) {
        super(context);
        this.missingFlag = missingFlag;
        flagView = new ImageView(context);
        nameView = new TextView(context);
        addView(flagView);
        addView(nameView);
    }

    @Override
    public void setItem(Object item) {
        // Assumes the adapter passes CountryOverview items; any other type throws
        // ClassCastException.
        CountryOverview country = (CountryOverview) item;
        nameView.setText(country.getName());
        // One drawable serves as both placeholder and error image, so a null URL or a failed load
        // leaves the missing flag in place. Loading into the same view again on reuse replaces the
        // earlier request.
        Glide.with(getContext()).load(country.getFlagUrl()).placeholder(missingFlag).error(missingFlag).into(flagView);
    }
}
