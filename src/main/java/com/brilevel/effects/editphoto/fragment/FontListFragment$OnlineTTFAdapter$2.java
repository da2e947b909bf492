package com.brilevel.effects.editphoto.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Both callbacks return false, so Glide still applies the loaded image, or handles the failure, on
 * the target.
 */
class FontListFragment$OnlineTTFAdapter$2 implements RequestListener<Drawable> {
    @Override
    public final boolean a(GlideException exception) {
        return false;
    }

    @Override
    public final boolean c(Object resource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    public FontListFragment$OnlineTTFAdapter$2() {
    }
}
