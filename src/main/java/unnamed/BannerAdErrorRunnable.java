/*
 * Carries a BannerAd and a VungleError into a Runnable so the error can be delivered later through
 * one of two static paths chosen by mode.
 */
package unnamed;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.VungleError;

public final class BannerAdErrorRunnable implements Runnable {
    public final BannerAd ad;
    public final VungleError error;
    public final int mode;

    public BannerAdErrorRunnable(BannerAd bannerAd, VungleError vungleError, int i) {
        this.mode = i;
        this.ad = bannerAd;
        this.error = vungleError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        VungleError vungleError = this.error;
        BannerAd bannerAd = this.ad;
        // Mode 0 passes the pair to BannerAd.c, and every other mode passes it to
        // BannerAd$adPlayCallback$1.f.
        switch (i) {
            case 0:
                BannerAd.c(bannerAd, vungleError);
                return;
            default:
                BannerAd$adPlayCallback$1.f(bannerAd, vungleError);
                return;
        }
    }
}
