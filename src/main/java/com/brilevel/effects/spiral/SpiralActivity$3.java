package com.brilevel.effects.spiral;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Posts both results to the UI thread. Returning false leaves Glide's own target handling in
 * place.
 */
class SpiralActivity$3 implements RequestListener<Drawable> {
    public final SpiralActivity activity;

    public SpiralActivity$3(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(GlideException exc) {
        ImageNotFoundRunnable runnable = new ImageNotFoundRunnable(this);
        activity.runOnUiThread(runnable);
        return false;
    }

    /**
     * The drawable is passed on as is, and ImageLoadedRunnable requires a BitmapDrawable.
     */
    @Override
    public final boolean c(Object obj) {
        Drawable drawable = (Drawable) obj;
        ImageLoadedRunnable runnable = new ImageLoadedRunnable(this, drawable);
        activity.runOnUiThread(runnable);
        return false;
    }
}
