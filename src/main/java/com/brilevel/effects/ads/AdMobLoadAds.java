/*
 * Keeps one lazily created instance that loads a standard BANNER-size ad into a given
 * LinearLayout. The container becomes visible only after a load succeeds, and load and click
 * events go to an optional bannerListener.
 */
package com.brilevel.effects.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Loads a banner into a container; the container is hidden when no banner comes. */
public class AdMobLoadAds {
    private static AdMobLoadAds instance;

    public AdBannerListener bannerListener;
    /** A banner is loaded and shown. */
    public boolean bannerFlag;

    public static AdMobLoadAds getInstance() {
        // Created on the first call and then reused, with no locking.
        if (instance == null) {
            instance = new AdMobLoadAds();
        }
        return instance;
    }

    public void loadBanner(Activity activity, LinearLayout container, String adUnitId) {
        // A null or empty unit id sends no request at all.
        if (adUnitId == null || adUnitId.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        // A new AdView is made on every call. The container is changed only inside the callbacks,
        // so it keeps its current state until the load resolves.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerFlag = true;
                // Any earlier banner is cleared first, so the container holds only this one.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                if (bannerListener != null) {
                    bannerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure only clears the flag and hides the container. The listener is not
                // told, and an earlier banner stays inside the hidden container.
                bannerFlag = false;
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                if (bannerListener != null) {
                    bannerListener.onAdClicked();
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdBannerListener {
        void onAdLoaded();

        void onAdClicked();
    }
}
