/*
 * Callback passed to loadNativeAd by the exit dialog. It keeps the dialog so the ad container can
 * be found in it when the ad arrives.
 */
package com.brilevel.effects.spiral;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Fills ll_adview_native in the exit dialog once the ad loads. On failure the slot is left
 * untouched.
 */
class ExitDialogAdListener implements NativeAdsUtils.NativeAdFailedListener {
    public final SpiralActivity activity ;
    public final BottomSheetDialog dialog;

    public ExitDialogAdListener(SpiralActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // The container is found at load time through the dialog. This works because
        // setContentView runs before loadNativeAd in SpiralBackPressedCallback.
        NativeAdsUtils.getInstance().populateNativeAd(nativeAd, dialog.findViewById(R.id.ll_adview_native), activity);
    }
}
