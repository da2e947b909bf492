/*
 * Static pass-throughs that ask a rewarded video ad API object for its load and show config
 * builders, adding no logic of their own.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public abstract class AdConfigBuilders {
    public static Ad.LoadConfigBuilder buildLoadConfig(RewardedVideoAdApi adApi) {
        return adApi.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder buildShowConfig(RewardedVideoAdApi adApi) {
        return adApi.buildShowAdConfig_2();
    }
}
