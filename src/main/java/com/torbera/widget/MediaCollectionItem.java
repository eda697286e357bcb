/*
 * An image view that loads a media URL into itself through Glide and shows the given placeholder
 * until the image arrives. Calling setMedia again on a reused view starts a new load.
 */
package com.torbera.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torbera.api.model.base.Media;

/**
 * One image of a gallery, showing the placeholder until it is loaded.
 */
public class MediaCollectionItem extends ImageView {
    final Drawable placeholder;

    public MediaCollectionItem(Context context, Drawable placeholder) {
        super(context);
        this.placeholder = placeholder;
    }

    public void setMedia(Media media) {
        Glide.with(getContext()).load(media.getUrl()).placeholder(placeholder).into(this);
    }
}
