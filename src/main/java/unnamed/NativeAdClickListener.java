/*
 * Click listener that passes the clicked view and a stored NativeAd to one of two static NativeAd
 * methods. Mode 0 calls d and any other mode calls c.
 */
package unnamed;

import android.view.View;

import com.vungle.ads.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {
    public final NativeAd nativeAd;
    public final int mode;

    public NativeAdClickListener(NativeAd nativeAd, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NativeAd.d(this.nativeAd, view);
                return;
            default:
                NativeAd.c(this.nativeAd, view);
                return;
        }
    }
}
