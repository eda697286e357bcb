/*
 * Backs a list of media items with an in-memory list that grows only through addMedia. Each
 * position maps to one entry, which is shown in a reused media item view with a shared placeholder
 * image.
 */
package com.torbera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.torbera.api.model.base.Media;
import com.torbera.wannadive.R;
import com.torbera.widget.MediaCollectionItem;

import java.util.Collection;
import java.util.List;

public class MediaCollectionAdapter extends BaseAdapter {
    Context context;
    /**
     * Loaded once and shared by every item view this adapter creates.
     */
    Drawable placeholderDrawable;

    List<Media> items = Lists.newArrayList();

    private MediaCollectionAdapter(Context context, byte dummy) {
        this.context = context;
        placeholderDrawable = context.getResources().getDrawable(R.drawable.img_media_placeholder);
    }

    public MediaCollectionAdapter(Context context) {
        this(context, (byte) 0);
    }

    /**
     * Append media.
     */
    public final void addMedia(Collection<Media> mediaCollection) {
        // Appends in the given order at the end, so existing positions keep their items.
        items.addAll(mediaCollection);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids run from 0 to getCount minus one.
        return i;
    }

    /**
     * Returns this item at a given position
     */
    @Override
    public Object getItem(int i) {
        return getMediaAt(i);
    }

    /**
     * @return true
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MediaCollectionItem item;
        // A recycled view is cast without a check, so any view passed back here must be one this
        // adapter created.
        if (view == null) {
            item = new MediaCollectionItem(viewGroup.getContext(), placeholderDrawable);
        } else {
            item = (MediaCollectionItem) view;
        }

        // Update the view
        item.setMedia(getMediaAt(i));

        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    private Media getMediaAt(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to getCount minus one.
        return items.get(position);
    }
}
