package com.brilevel.effects.spiral;

import android.content.Intent;

import com.brilevel.effects.Constant;
import com.brilevel.effects.ads.InterstitialUtils;
import com.brilevel.effects.editphoto.ImageEditActivity;

/**
 * Only a closed interstitial opens ImageEditActivity. Failure or no ad just closes the progress
 * dialog and stays on this screen.
 */
class SpiralActivity$5 implements InterstitialUtils.AdClosedListener {
    public final SpiralActivity activity ;

    public SpiralActivity$5(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        Constant.dismissProgressDialog();
    }

    @Override
    public final void onAdLoading() {
        // The progress dialog stays up while the ad loads, until another callback dismisses it.
        Constant.showProgressDialog(3, activity);
    }

    @Override
    public final void onAdNotAvailable() {
        Constant.dismissProgressDialog();
    }

    @Override
    public final void onAdClosed() {
        Constant.dismissProgressDialog();
        int i = SpiralActivity.defaultIndex;
        activity.getClass();
        Intent intent = new Intent(activity.getApplicationContext(), ImageEditActivity.class);
        activity.startActivity(intent);
    }
}
