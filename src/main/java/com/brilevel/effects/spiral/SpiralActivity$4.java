package com.brilevel.effects.spiral;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Both callbacks throw NullPointerException rather than returning a result to Glide.
 */
class SpiralActivity$4 implements RequestListener<Drawable> {
    @Override
    public final boolean a(GlideException glideException) {
        throw null;
    }

    @Override
    public final boolean c(Object obj) {
        Drawable drawable = (Drawable) obj;
        throw null;
    }
}
