/*
 * Keeps a single preloaded native ad in a lazy singleton, together with a first-in-first-out queue
 * of screens waiting for one. A request either takes the stored ad at once, fails at once, or
 * joins the queue and starts a load. A loaded ad goes to the oldest waiter, or is stored when
 * nobody waits, and a failed load tells every waiter. populateNativeAd then binds a handed-out ad
 * into the native_home layout. Nothing is synchronized, so calls and callbacks are expected on the
 * main thread.
 */
package com.brilevel.effects.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevel.effects.NeonApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one preloaded native ad (unit id from remote config "N_Native") and hands it to the next
 * screen that asks. Without an ad every asker hears onAdFailed.
 */
public class NativeAdsUtils {
    private static NativeAdsUtils instance;

    /**
     * Each stored ad is handed to exactly one asker; the field is cleared as it is handed out.
     */
    private NativeAd nativeAd;
    /**
     * True from the request until either callback runs; it stops duplicate requests.
     */
    private boolean loading;
    /**
     * Askers in arrival order; each is removed when served or when a load fails.
     */
    private final List<NativeAdFailedListener> waiting = new ArrayList<>();

    public static NativeAdsUtils getInstance() {
        if (instance == null) {
            instance = new NativeAdsUtils();
        }
        return instance;
    }

    private static String adUnitId() {
        return NeonApplication.remoteConfig == null ? "" : NeonApplication.remoteConfig.getString("N_Native");
    }

    /** Preloads an ad for a later screen. */
    public void loadNativeAd(Activity activity) {
        load(activity);
    }

    /**
     * Hands the preloaded ad to the listener (or the next one loaded); reloadAfter starts loading
     * the next ad once this one is handed out.
     */
    public void loadNativeAd(NativeAdFailedListener listener, boolean reloadAfter) {
        if (nativeAd != null) {
            NativeAd ad = nativeAd;
            // Cleared before the listener runs, so a listener that asks again gets a fresh load
            // rather than the same ad.
            nativeAd = null;
            listener.onAdLoaded(ad);
            if (reloadAfter) {
                // The next load uses the application object as its context, so it does not hold on
                // to the screen that took the ad.
                load(NeonApplication.instance);
            }
            return;
        }
        // With no unit id or no application object no load can start, so the asker is told now
        // rather than queued for good.
        if (adUnitId().isEmpty() || NeonApplication.instance == null) {
            listener.onAdFailed();
            return;
        }
        waiting.add(listener);
        load(NeonApplication.instance);
    }

    private void load(Context context) {
        String unitId = adUnitId();
        // Returns without loading when an ad is already stored, a request is in flight, or there
        // is no unit id or no context; a queued asker then waits for the running request.
        if (nativeAd != null || loading || unitId.isEmpty() || context == null) {
            return;
        }
        loading = true;
        AdLoader adLoader = new AdLoader.Builder(context, unitId)
                .forNativeAd(ad -> {
                    loading = false;
                    if (waiting.isEmpty()) {
                        nativeAd = ad;
                    } else {
                        // The oldest waiter gets the ad. It is not stored, so the next asker
                        // starts its own load.
                        waiting.remove(0).onAdLoaded(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loading = false;
                        // The queue is copied and cleared before the callbacks. A listener that
                        // asks again then joins a fresh queue, and the loop never sees a list
                        // changed under it.
                        List<NativeAdFailedListener> failed = new ArrayList<>(waiting);
                        waiting.clear();
                        for (NativeAdFailedListener listener : failed) {
                            listener.onAdFailed();
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Binds the ad into R.layout.native_home and puts it in container, replacing what was there. */
    public static void populateNativeAd(NativeAd nativeAd, FrameLayout container, Activity activity) {
        if (container == null) {
            return;
        }
        // Inflated without a parent; the view is attached to container at the end, after binding.
        View view = activity.getLayoutInflater().inflate(R.layout.native_home, null);
        NativeAdView adView = view.findViewById(R.id.ad_view);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // Icon and body are optional assets. A missing one is made INVISIBLE, which keeps its
        // space so the layout does not shift.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        // Called after all asset views are set and filled, so the ad view registers them with this
        // ad.
        adView.setNativeAd(nativeAd);
        // Old content, such as an earlier ad, is removed so the container holds one ad view.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public interface NativeAdFailedListener {
        void onAdFailed();

        void onAdLoaded(NativeAd ad);
    }
}
