package com.brilevel.effects.customgallery;

import android.content.Intent;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.brilevel.effects.NeonStartActivity;

/**
 * With a nonzero callclick, back opens NeonStartActivity without finishing the gallery. Otherwise
 * the gallery finishes.
 */
class MyGalleryActivity$1 extends OnBackPressedCallback {
    public final MyGalleryActivity activity;

    public MyGalleryActivity$1(MyGalleryActivity activity) {
        // Enabled from the start, so it replaces the default back handling.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        MyGalleryActivity activity = this.activity;
        Log.d("checkcallclick", "callclick====" + activity.callClick);
        if (activity.callClick != 0) {
            Log.d("checkcallclick", "callclick iff====");
            activity.startActivity(new Intent(activity, NeonStartActivity.class));
        } else {
            Log.d("checkcallclick", "callclick else====");
            activity.finish();
        }
    }
}
