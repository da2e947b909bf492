/*
 * Defers one display callback until run() is called, so the work can be handed to an executor or
 * handler; the listener and ad are fixed at construction.
 */
package unnamed;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AppLovinAd ad = this.ad;
        AppLovinAdDisplayListener listener = this.listener;
        // Only kind 0 reaches fc.m; any other value, such as 1 or -3, goes to fc.K.
        switch (kind) {
            case 0:
                fc.m(listener, ad);
                return;
            default:
                fc.K(listener, ad);
                return;
        }
    }
}
