package com.brilevel.effects.spiral;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class SpiralActivity$10$1 implements OnUserEarnedRewardListener {
    public final SpiralActivity$10 listener;

    public SpiralActivity$10$1(SpiralActivity$10 listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        listener.activity.openEditorDirectly = true;
    }
}
