/*
 * Reward callback for Google mediation rewarded ads. It passes each earned reward and the stored
 * placement id to a static GoogleMediationAdapter handler chosen by kind.
 */
package unnamed;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class MediationRewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public final GoogleMediationAdapter adapter;
    public final String placement;

    public MediationRewardListener(GoogleMediationAdapter adapter, String placementId, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.placement = placementId;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = this.kind;
        String placementId = this.placement;
        GoogleMediationAdapter adapter = this.adapter;
        // Here kind 0 calls b and every other kind calls a, which is the reverse of the Ad Manager
        // listener's letter order, so check the mapping before reusing a kind value.
        switch (i) {
            case 0:
                GoogleMediationAdapter.b(adapter, placementId, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a(adapter, placementId, rewardItem);
                return;
        }
    }
}
