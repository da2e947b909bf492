/*
 * Implements Glide's RequestListener for Drawable loads. onLoadFailed and onResourceReady ignore
 * all their arguments, including the model, target, data source and isFirstResource flag.
 */
package com.brilevel.effects.spiral;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks throw NullPointerException rather than returning a result to Glide.
 */
class ThrowingImageRequestListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // throw null evaluates to a null reference, which the JVM raises as NullPointerException.
        // Glide therefore gets an exception instead of a boolean.
        throw null;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        throw null;
    }
}
