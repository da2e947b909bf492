/* Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads answer "no fill". */
package com.google.android.gms.ads;

/**
 * The SDK's callback also has onAdClicked and onAdImpression, which this stub lacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
