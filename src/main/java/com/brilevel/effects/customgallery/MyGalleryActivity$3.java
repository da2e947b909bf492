package com.brilevel.effects.customgallery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Fills the gallery's ad slot. The visibility codes are 0 VISIBLE, 4 INVISIBLE and 8 GONE.
 */
class MyGalleryActivity$3 implements NativeAdsUtils.NativeAdFailedListener {
    public final MyGalleryActivity activity;

    public MyGalleryActivity$3(MyGalleryActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure, both the shimmer and the ad slot are removed from the layout.
     */
    @Override
    public final void onAdFailed() {
        MyGalleryActivity activity = this.activity;
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(8);
        activity.adContainer.setVisibility(8);
    }

    @Override
    public final void onAdLoaded(NativeAd ad) {
        MyGalleryActivity activity = this.activity;
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(8);
        activity.adContainer.setVisibility(0);
        View view = activity.getLayoutInflater().inflate(R.layout.native_small, null);
        NativeAdView nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        nativeAdView.getCallToActionView().setVisibility(0);
        NativeAd.Image icon = ad.getIcon();
        // INVISIBLE keeps the icon's space, so the rest of the ad does not shift.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(4);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            nativeAdView.getBodyView().setVisibility(0);
        }
        // Asset views are registered before setNativeAd so the SDK links them to this ad.
        nativeAdView.setNativeAd(ad);
        // The slot is cleared first, so a reload replaces the old ad instead of stacking a second
        // one.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(view);
    }
}
