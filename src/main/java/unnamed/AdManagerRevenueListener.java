/*
 * Routes ad callbacks from three interfaces into static AdManager methods, so one instance can act
 * as a paid-event listener, a revenue listener and a native-ad-loaded listener. Each callback
 * passes the stored AdManager and string along with its own payload, and revenueSource alone
 * decides which method receives them. The same number feeds all three switches, so it picks one
 * route for each interface at once.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appvestor.adssdk.ads.manager.AdManager;
import com.appvestor.adssdk.ads.manager.AdManager$loadGamInterstitialAd$1$1;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdManagerRevenueListener implements OnPaidEventListener, MaxAdRevenueListener, NativeAd.OnNativeAdLoadedListener {
    public final int revenueSource;
    public final String placementId;
    public final AdManager adManager;

    /**
     * Fixes revenueSource at 4, so a paid event goes to AdManager$loadGamInterstitialAd$1$1.a, a
     * revenue payment to AdManager.b and a loaded native ad to AdManager.d.
     */
    public AdManagerRevenueListener(AdManager adManager, String str) {
        this.revenueSource = 4;
        this.placementId = str;
        this.adManager = adManager;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        int revenueSource = this.revenueSource;
        String str = this.placementId;
        AdManager adManager = this.adManager;
        // Only 0 reaches AdManager.i; 1, 2, 4 and every other value take the default.
        switch (revenueSource) {
            case 0:
                AdManager.i(adManager, str, adValue);
                return;
            default:
                AdManager$loadGamInterstitialAd$1$1.a(adManager, str, adValue);
                return;
        }
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        int revenueSource = this.revenueSource;
        String str = this.placementId;
        AdManager adManager = this.adManager;
        switch (revenueSource) {
            case 1:
                AdManager.c(adManager, str, maxAd);
                return;
            case 2:
                AdManager.j(adManager, str, maxAd);
                return;
            default:
                AdManager.b(adManager, str, maxAd);
                return;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int revenueSource = this.revenueSource;
        String str = this.placementId;
        AdManager adManager = this.adManager;
        // Case 4 matches the two-argument constructor; other values, such as 1 or 2, go to
        // AdManager.g.
        switch (revenueSource) {
            case 4:
                AdManager.d(adManager, str, nativeAd);
                return;
            default:
                AdManager.g(adManager, str, nativeAd);
                return;
        }
    }

    public AdManagerRevenueListener(AdManager adManager, String str, int revenueSource) {
        this.revenueSource = revenueSource;
        this.adManager = adManager;
        this.placementId = str;
    }
}
