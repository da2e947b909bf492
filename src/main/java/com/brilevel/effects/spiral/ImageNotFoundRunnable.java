package com.brilevel.effects.spiral;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.RequestListener;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Posted by ImageLoadListener when a load fails. listener must be that class or the cast throws. It
 * hides the spinner and shows a toast.
 */
public final class ImageNotFoundRunnable implements Runnable {
    public final RequestListener listener;

    public ImageNotFoundRunnable(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SpiralActivity activity;
        activity = ((ImageLoadListener) listener).activity;
        activity.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
    }
}
