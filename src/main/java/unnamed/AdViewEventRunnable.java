/*
 * Defers one ad-view event callback until run() is called, carrying the listener, ad and view
 * chosen at construction. The kind value picks which static method of fc receives all three,
 * always in the order listener, ad, view.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView adView;

    public AdViewEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AppLovinAdViewEventListener listener = this.listener;
        AppLovinAdView adView = this.adView;
        AppLovinAd ad = this.ad;
        // 0 goes to fc.p, 1 to fc.g, and any other value, such as 2 or 9, to fc.v.
        switch (kind) {
            case 0:
                fc.p(listener, ad, adView);
                return;
            case 1:
                fc.g(listener, ad, adView);
                return;
            default:
                fc.v(listener, ad, adView);
                return;
        }
    }
}
