/*
 * Handles the RewardVideoUtils callbacks for SpiralActivity. A missing ad shows progress dialog
 * type 0, and a failure closes it with an optional toast. A ready ad closes it and is shown with a
 * RewardEarnedListener that wraps this listener. A dismissal may persist the is_video_show flag
 * and refresh the views.
 */
package com.brilevel.effects.spiral;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.RewardVideoUtils;
import com.brilevel.effects.SecurePreferences;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Drives the reward-video flow started from the alert dialog in MultiActionClickListener.
 */
class WatermarkRewardListener implements RewardVideoUtils.AdClosedListener {
    public final SpiralActivity activity;

    public WatermarkRewardListener(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoAd() {
        // The type 0 dialog stays open until onAdFailed or onAdReady dismisses it.
        Constant.showProgressDialog(0, this.activity);
    }

    /**
     * The toast appears only when showMessage is true. The progress dialog is closed either way.
     */
    @Override
    public final void onAdFailed(boolean showMessage) {
        Constant.dismissProgressDialog();
        if (showMessage) {
            SpiralActivity activity = this.activity;
            Toast.makeText(activity, activity.getString(R.string.videoloadfailed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An earned reward or rewarded stores "is_video_show" and refreshes the views. Otherwise nothing
     * changes.
     */
    @Override
    public final void onAdDismissed(boolean rewarded) {
        SpiralActivity activity = this.activity;
        // openEditorDirectly is enough on its own. Example: openEditorDirectly true with rewarded
        // false still writes is_video_show.
        if (activity.openEditorDirectly || rewarded) {
            // isFirstLaunch is cleared and the preference is written before updateViewVisibility
            // runs, so both are already set when that call happens.
            NeonApplication.isFirstLaunch = false;
            SecurePreferences.putBoolean(activity.getApplicationContext(), "is_video_show", true);
            activity.updateViewVisibility();
        }
    }

    @Override
    public final void onAdReady(RewardedAd rewardedAd) {
        // The progress dialog is closed before the ad is shown. The reward callback then writes
        // back to the activity.
        Constant.dismissProgressDialog();
        rewardedAd.show(activity, new RewardEarnedListener(this));
    }
}
