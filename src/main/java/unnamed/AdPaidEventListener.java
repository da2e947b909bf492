/*
 * Paid-event callback for a native ad that hands the reported AdValue, with the stored placement
 * string and ad, to one of two static AdManager methods chosen by an action code.
 */
package unnamed;

import com.appvestor.adssdk.ads.manager.AdManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final int action;
    public final AdManager adManager;
    public final NativeAd nativeAd;
    public final String placement;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Only action 0 routes to AdManager.e; every other value, for example 1, goes to
        // AdManager.h.
        switch(this.action) {
            case 0:
                AdManager.e(this.adManager, this.placement, this.nativeAd, adValue);
                return;
        }
        AdManager.h(this.adManager, this.placement, this.nativeAd, adValue);
    }

    public AdPaidEventListener(AdManager adManager, String placement, NativeAd nativeAd, int action) {
        this.action = action;
        this.adManager = adManager;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }
}
