/*
 * Loads and shows app-open ads for the splash screen. A cached ad is shown at once. Otherwise one
 * is requested with the static unit id and shown as soon as it arrives. The listener hears
 * onAdLoading only when a real request starts, and onAdFailedToLoad always comes before the
 * closing call.
 */
package com.brilevel.effects.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad of the splash screen (unit id set by the splash from remote "N_openAds"). Every
 * call ends in onAdClosed, after the ad or at once when there is none.
 */
public class AppOpenManagerSplash {
    /**
     * Static and shared by every instance. While it is null or empty, showAdIfAvailable fails at
     * once without a request.
     */
    public static String adUnitId;
    public static AppOpenManagerSplash instance;

    public AppOpenAd appOpenAd;

    public AppOpenManagerSplash() {
    }

    public void showAdIfAvailable(Activity activity, OpenAdsAdListener listener) {
        if (appOpenAd != null) {
            show(activity, listener);
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad();
            listener.onAdClosed();
            return;
        }
        listener.onAdLoading();
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                show(activity, listener);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
                listener.onAdFailedToLoad();
                listener.onAdClosed();
            }
        });
    }

    private void show(Activity activity, OpenAdsAdListener listener) {
        AppOpenAd ad = appOpenAd;
        // The field is cleared before showing, so each loaded ad is shown at most once, and the
        // next call has to load a new one.
        appOpenAd = null;
        // The callback is set before show() so neither outcome is missed. A failure to show
        // reports only onAdClosed, with no separate failure call.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onAdClosed();
            }
        });
        ad.show(activity);
    }

    public interface OpenAdsAdListener {
        void onAdFailedToLoad();

        void onAdLoading();

        void onAdClosed();
    }
}
