/* Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads answer "no fill". */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
