/*
 * Glide request listener for the spiral screen. It hands each outcome to its own Runnable through
 * runOnUiThread, which runs the Runnable at once when already on the UI thread.
 */
package com.brilevel.effects.spiral;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Posts both results to the UI thread. Returning false leaves Glide's own target handling in
 * place.
 */
class ImageLoadListener implements RequestListener<Drawable> {
    public final SpiralActivity activity;

    public ImageLoadListener(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException exc, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The Runnable gets this listener so it can reach the activity through the field.
        ImageNotFoundRunnable runnable = new ImageNotFoundRunnable(this);
        activity.runOnUiThread(runnable);
        return false;
    }

    /**
     * The drawable is passed on as is, and ImageLoadedRunnable requires a BitmapDrawable.
     */
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageLoadedRunnable runnable = new ImageLoadedRunnable(this, drawable);
        activity.runOnUiThread(runnable);
        return false;
    }
}
