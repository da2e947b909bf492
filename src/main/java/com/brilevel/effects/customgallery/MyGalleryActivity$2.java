package com.brilevel.effects.customgallery;

import com.brilevel.effects.ads.NativeAdsUtils;

/**
 * Restarts the shimmer and requests a new native ad. It is posted one second after each selection
 * change.
 */
class MyGalleryActivity$2 implements Runnable {
    public final MyGalleryActivity activity;

    public MyGalleryActivity$2(MyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int initialPosition = MyGalleryActivity.INITIAL_POSITION;
        MyGalleryActivity activity = this.activity;
        activity.shimmerContainer.startShimmer();
        NativeAdsUtils.getInstance().loadNativeAd(new MyGalleryActivity$3(activity), true);
    }
}
