/*
 * Reward callback for Google Ad Manager rewarded ads. It forwards each earned reward, together
 * with the placement stored at construction, to one of two static handlers on
 * GoogleAdManagerMediationAdapter. The kind fixed in the constructor picks the handler: 0 selects
 * a, and any other value selects b.
 */
package unnamed;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdManagerRewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public final GoogleAdManagerMediationAdapter adapter;
    public final String placement;

    public AdManagerRewardListener(GoogleAdManagerMediationAdapter adapter, String placement, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.placement = placement;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = this.kind;
        String placementId = this.placement;
        GoogleAdManagerMediationAdapter adapter = this.adapter;
        // Every kind other than 0, including negative values, falls into the default branch; for
        // example, kind 1 calls b.
        switch (i) {
            case 0:
                GoogleAdManagerMediationAdapter.a(adapter, placementId, rewardItem);
                return;
            default:
                GoogleAdManagerMediationAdapter.b(adapter, placementId, rewardItem);
                return;
        }
    }
}
