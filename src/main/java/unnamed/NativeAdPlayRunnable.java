/*
 * Runnable that calls one of five static methods of NativeAd$adPlayCallback$1 on a stored
 * NativeAd, so the call can be handed to a handler or executor. Modes 0 to 3 select e, d, a and f
 * in that order. Any other value selects b.
 */
package unnamed;

import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

public final class NativeAdPlayRunnable implements Runnable {
    public final int mode;
    public final NativeAd nativeAd;

    public NativeAdPlayRunnable(NativeAd nativeAd, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeAd$adPlayCallback$1.e(this.nativeAd);
                return;
            case 1:
                NativeAd$adPlayCallback$1.d(this.nativeAd);
                return;
            case 2:
                NativeAd$adPlayCallback$1.a(this.nativeAd);
                return;
            case 3:
                NativeAd$adPlayCallback$1.f(this.nativeAd);
                return;
            default:
                NativeAd$adPlayCallback$1.b(this.nativeAd);
                return;
        }
    }
}
