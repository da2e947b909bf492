/*
 * Runs one of five static BannerAd$adPlayCallback$1 methods on a stored BannerAd when executed as
 * a Runnable, so one class stands in for five distinct callbacks chosen by an integer mode.
 */
package unnamed;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

public final class BannerAdActionRunnable implements Runnable {
    public final BannerAd ad;
    public final int mode;

    public BannerAdActionRunnable(BannerAd bannerAd, int i) {
        this.mode = i;
        this.ad = bannerAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        BannerAd bannerAd = this.ad;
        // Modes 0 to 3 map to c, e, b and d in that order; any other value, such as 4 or -1, runs
        // a.
        switch (i) {
            case 0:
                BannerAd$adPlayCallback$1.c(bannerAd);
                return;
            case 1:
                BannerAd$adPlayCallback$1.e(bannerAd);
                return;
            case 2:
                BannerAd$adPlayCallback$1.b(bannerAd);
                return;
            case 3:
                BannerAd$adPlayCallback$1.d(bannerAd);
                return;
            default:
                BannerAd$adPlayCallback$1.a(bannerAd);
                return;
        }
    }
}
