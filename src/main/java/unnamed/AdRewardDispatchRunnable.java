/*
 * Holds a reward listener, an ad and a map so that one of three static fc calls can run later on
 * whichever thread executes this Runnable. The type code given at construction picks the call, and
 * all three values are passed to it unchanged.
 */
package unnamed;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class AdRewardDispatchRunnable implements Runnable {
    public final int type;
    public final AppLovinAd ad;
    public final Map data;
    public final AppLovinAdRewardListener listener;

    /**
     * The int comes last in the signature but is stored first, and it is not checked against any
     * range.
     */
    public AdRewardDispatchRunnable(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int i) {
        this.type = i;
        this.listener = appLovinAdRewardListener;
        this.ad = appLovinAd;
        this.data = map;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppLovinAdRewardListener appLovinAdRewardListener = this.listener;
        Map map = this.data;
        AppLovinAd appLovinAd = this.ad;
        // Codes 0 and 1 select fc.r and fc.n. Every other value, negatives included, falls to
        // fc.I, so an unknown code still dispatches something.
        switch (i) {
            case 0:
                fc.r(appLovinAdRewardListener, appLovinAd, map);
                return;
            case 1:
                fc.n(appLovinAdRewardListener, appLovinAd, map);
                return;
            default:
                fc.I(appLovinAdRewardListener, appLovinAd, map);
                return;
        }
    }
}
