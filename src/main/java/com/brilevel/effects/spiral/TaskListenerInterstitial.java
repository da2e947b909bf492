/*
 * Maps the interstitial callbacks onto the shared progress dialog. onAdLoading shows the dialog
 * with type 3, and each of the three end callbacks dismisses it.
 */
package com.brilevel.effects.spiral;

import android.content.Intent;

import com.brilevel.effects.Constant;
import com.brilevel.effects.ads.InterstitialUtils;
import com.brilevel.effects.editphoto.ImageEditActivity;

/**
 * Only a closed interstitial opens ImageEditActivity. Failure or no ad just closes the progress
 * dialog and stays on this screen.
 */
class TaskListenerInterstitial implements InterstitialUtils.AdClosedListener {
    public final SpiralActivity activity ;

    public TaskListenerInterstitial(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad() {
        Constant.dismissProgressDialog();
    }

    @Override
    public final void onAdLoading() {
        // The progress dialog stays up while the ad loads, until another callback dismisses it.
        Constant.showProgressDialog(3, activity);
    }

    @Override
    public final void onAdFailedToShow() {
        Constant.dismissProgressDialog();
    }

    @Override
    public final void onAdClosed() {
        Constant.dismissProgressDialog();
        // The intent carries no extras. This activity is not finished, so it stays below the
        // editor in the back stack.
        Intent intent = new Intent(activity.getApplicationContext(), ImageEditActivity.class);
        activity.startActivity(intent);
    }
}
