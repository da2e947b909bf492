/* Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads answer "no fill". */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdClosed and onAdImpression, which this stub lacks.
 */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
