/*
 * Static helpers that return an InterstitialAdApi's load-config and show-config builders exactly
 * as the api's own methods produce them.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public abstract class AdConfigFactory {
    public static Ad.LoadConfigBuilder buildLoadConfig(InterstitialAdApi api) {
        return api.buildLoadAdConfig_2();
    }

    public static FullScreenAd.ShowConfigBuilder buildShowConfig(InterstitialAdApi api) {
        return api.buildShowAdConfig_2();
    }
}
