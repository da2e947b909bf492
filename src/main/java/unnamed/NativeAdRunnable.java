/*
 * Defers one native-ad listener callback until run() is called, with the flag, listener and ad
 * fixed at construction. The kind value picks the static method of fc that receives them, always
 * in the order flag, listener, ad.
 */
package unnamed;

import com.applovin.impl.fc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdRunnable implements Runnable {
    public final int kind;
    public final boolean enabled;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdRunnable(boolean enabled, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        MaxAd maxAd = this.ad;
        MaxNativeAdListener maxNativeAdListener = this.listener;
        // Only 0 reaches fc.E; any other value, such as 1, goes to fc.h.
        switch (kind) {
            case 0:
                fc.E(enabled, maxNativeAdListener, maxAd);
                return;
            default:
                fc.h(enabled, maxNativeAdListener, maxAd);
                return;
        }
    }
}
