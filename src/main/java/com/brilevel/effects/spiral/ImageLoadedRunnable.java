package com.brilevel.effects.spiral;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.RequestListener;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Posted by ImageLoadListener when the image is ready. listener must be that class or the cast
 * throws.
 */
public final class ImageLoadedRunnable implements Runnable {
    public final Drawable drawable;
    public final RequestListener listener;

    public ImageLoadedRunnable(RequestListener listener, Drawable drawable) {
        this.listener = listener;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        SpiralActivity activity = ((ImageLoadListener) listener).activity;
        try {
            // The spinner is hidden first, so it stays hidden on failure. A drawable that is not a
            // BitmapDrawable throws, and the catch turns that into the not-found toast.
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.defaultBitmap = ((BitmapDrawable) drawable).getBitmap();
            // Segmentation runs on the stored defaultBitmap, which SegmentationSuccessListener later draws
            // under the foreground.
            SpiralActivity.runSegmentation(activity, activity.defaultBitmap);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();

        }
    }
}
