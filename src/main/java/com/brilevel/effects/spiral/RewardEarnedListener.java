/*
 * Reward callback that sets openEditorDirectly on the activity, reaching it through the
 * WatermarkRewardListener that created it.
 */
package com.brilevel.effects.spiral;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final WatermarkRewardListener listener;

    public RewardEarnedListener(WatermarkRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Only ever sets the flag to true; nothing here resets it.
        listener.activity.openEditorDirectly = true;
    }
}
