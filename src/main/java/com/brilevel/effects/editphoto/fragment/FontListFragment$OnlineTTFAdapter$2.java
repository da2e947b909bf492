package com.brilevel.effects.editphoto.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks return false, so Glide still applies the loaded image, or handles the failure, on
 * the target.
 */
class FontListFragment$OnlineTTFAdapter$2 implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    public FontListFragment$OnlineTTFAdapter$2() {
    }
}
