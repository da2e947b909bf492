/*
 * Applies the same five-way dispatch as the BannerAd runnable, but to BannerAdImpl: the stored
 * mode picks one static BannerAdImpl$adPlayCallback$1 method to run on the stored ad.
 */
package unnamed;

import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

public final class BannerAdImplActionRunnable implements Runnable {
    public final BannerAdImpl ad;
    public final int mode;

    public BannerAdImplActionRunnable(BannerAdImpl bannerAdImpl, int i) {
        this.mode = i;
        this.ad = bannerAdImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        BannerAdImpl bannerAdImpl = this.ad;
        // Mode 0 runs f, 1 runs a, 2 runs d, 3 runs b, and any other value runs c. This letter
        // order differs from the BannerAd variant, so the same mode number does not reach the
        // same-named method in both classes.
        switch (i) {
            case 0:
                BannerAdImpl$adPlayCallback$1.f(bannerAdImpl);
                return;
            case 1:
                BannerAdImpl$adPlayCallback$1.a(bannerAdImpl);
                return;
            case 2:
                BannerAdImpl$adPlayCallback$1.d(bannerAdImpl);
                return;
            case 3:
                BannerAdImpl$adPlayCallback$1.b(bannerAdImpl);
                return;
            default:
                BannerAdImpl$adPlayCallback$1.c(bannerAdImpl);
                return;
        }
    }
}
