/*
 * Keeps one full-screen ad in a lazily made singleton, loads it from the remote unit id, and shows
 * it to a caller that passes an AdClosedListener. A caller gets the loaded ad at once, or is
 * parked in pendingListener/pendingActivity until the load in flight ends, or goes straight to
 * noAd. The loaded ad, the loading flag and the two static flags are shared by every screen. Every
 * show or failure starts the next load, so an ad is usually ready. Nothing is synchronized, so
 * calls are expected on the main thread.
 */
package com.brilevel.effects.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.brilevel.effects.NeonApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds at most one interstitial (unit id from remote config "N_Interstitial"). Every show ends in
 * onAdClosed, so the caller's flow goes on whether or not an ad was seen. When no ad can be had and
 * remote "failed_in_ads_rurl" holds a URL (not "no"), that page opens in a Custom Tab for request
 * 2024 instead, and handleActivityResult(2024) closes the flow when the user comes back.
 */
public class InterstitialUtils {
    public static final int FALLBACK_REQUEST_CODE = 2024;

    /**
     * Made on the first getInstance call; one instance serves the whole app.
     */
    private static InterstitialUtils instance;
    /** An interstitial is loaded and waiting. */
    public static boolean isAdLoaded;
    /** An interstitial is on screen. */
    public static boolean isShowing;

    public InterstitialAd interstitialAd;
    /**
     * True from the start of a load until either load callback runs; it stops a second request
     * while one is in flight.
     */
    private boolean loading;
    /** The listener waiting for a load in flight. */
    private AdClosedListener pendingListener;
    /**
     * The screen that the pending listener's ad is shown on; it is dropped together with
     * pendingListener.
     */
    private Activity pendingActivity;
    /** The listener waiting for the user to come back from the fallback page. */
    private AdClosedListener fallbackListener;

    public static InterstitialUtils getInstance() {
        if (instance == null) {
            instance = new InterstitialUtils();
        }
        return instance;
    }

    /**
     * An empty id (no remote config yet, or the key unset) turns loading off: loadInterstitial
     * returns, and the listener path goes to noAd.
     */
    private static String adUnitId() {
        return NeonApplication.remoteConfig == null ? "" : NeonApplication.remoteConfig.getString("N_Interstitial");
    }

    public void loadInterstitial(Activity activity) {
        String unitId = adUnitId();
        // Three cases stop a new request: an ad is already held, one is on its way, or there is no
        // unit id.
        if (interstitialAd != null || loading || unitId.isEmpty()) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
                isAdLoaded = true;
                // The waiter is taken and cleared before showing, so a later load cannot hand out
                // the same ad or listener again. If the waiting screen is finishing, the ad simply
                // stays loaded for the next caller.
                AdClosedListener listener = pendingListener;
                Activity waiting = pendingActivity;
                pendingListener = null;
                pendingActivity = null;
                if (listener != null && waiting != null && !waiting.isFinishing()) {
                    showLoaded(waiting, listener);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                interstitialAd = null;
                isAdLoaded = false;
                // A failed load still ends the waiting flow through noAd, so the caller's progress
                // dialog and next step are not left hanging.
                AdClosedListener listener = pendingListener;
                Activity waiting = pendingActivity;
                pendingListener = null;
                pendingActivity = null;
                if (listener != null) {
                    noAd(waiting, listener);
                }
            }
        });
    }

    /** Shows a loaded ad and loads the next one; without a loaded ad only a load is started. */
    public void showInterstitial(Activity activity) {
        // A show without a listener still reloads after dismissal, because showLoaded's callback
        // always calls loadInterstitial.
        if (interstitialAd != null) {
            showLoaded(activity, null);
        } else {
            loadInterstitial(activity);
        }
    }

    /**
     * Shows the loaded ad, or waits for the load in flight, or (not from the splash) loads one and
     * shows it; with no ad the listener hears onAdFailedToLoad and then onAdClosed.
     */
    public void showInterstitial(Activity activity, AdClosedListener listener, boolean fromSplash) {
        if (interstitialAd != null) {
            showLoaded(activity, listener);
        } else if (loading || (!fromSplash && !adUnitId().isEmpty())) {
            // Example: a save screen with a unit id and nothing loaded gets onAdLoading and waits,
            // while the splash with nothing in flight goes to noAd straight away. If a load is
            // already running, loadInterstitial returns at once and this listener rides on that
            // load; a second waiter replaces the first.
            listener.onAdLoading();
            pendingListener = listener;
            pendingActivity = activity;
            loadInterstitial(activity);
        } else {
            noAd(activity, listener);
        }
    }

    private void showLoaded(Activity activity, AdClosedListener listener) {
        // The field is cleared before show, so the same ad is never shown twice and the reload
        // after dismissal is not stopped by the interstitialAd guard.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        isAdLoaded = false;
        // The callback is set before show so that both dismissal and show failure reach the
        // listener; either way onAdClosed follows.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                if (listener != null) {
                    listener.onAdClosed();
                }
                loadInterstitial(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowing = false;
                if (listener != null) {
                    listener.onAdFailedToShow();
                    listener.onAdClosed();
                }
                loadInterstitial(activity);
            }
        });
        isShowing = true;
        ad.show(activity);
    }

    private void noAd(Activity activity, AdClosedListener listener) {
        // onAdFailedToLoad always comes first. onAdClosed then comes here at once, or later from
        // handleActivityResult when the fallback page opened.
        listener.onAdFailedToLoad();
        String url = NeonApplication.remoteConfig == null ? "" : NeonApplication.remoteConfig.getString("failed_in_ads_rurl");
        // The page opens only for a live activity and a real URL; an empty value or "no" turns it
        // off.
        if (activity != null && !activity.isFinishing() && !url.isEmpty() && !url.equals("no")) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.intent.setData(Uri.parse(url));
                fallbackListener = listener;
                // The screen must forward request 2024 from onActivityResult to
                // handleActivityResult, or the flow opened here is never closed.
                activity.startActivityForResult(customTabsIntent.intent, FALLBACK_REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                fallbackListener = null;
            }
        }
        listener.onAdClosed();
    }

    /** Coming back from the fallback page (request 2024) ends the flow that opened it. */
    public void handleActivityResult(int requestCode) {
        if (requestCode == FALLBACK_REQUEST_CODE && fallbackListener != null) {
            // Cleared before the call, so a repeated result cannot close the same flow twice.
            AdClosedListener listener = fallbackListener;
            fallbackListener = null;
            listener.onAdClosed();
        }
    }

    /**
     * Callbacks come in this order: onAdLoading when a load must be waited for, then
     * onAdFailedToLoad or onAdFailedToShow on failure, and onAdClosed last in every case.
     */
    public interface AdClosedListener {
        void onAdLoading();

        void onAdFailedToLoad();

        void onAdFailedToShow();

        void onAdClosed();
    }
}
