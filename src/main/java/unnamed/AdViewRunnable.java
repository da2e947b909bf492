/*
 * Defers one of two static MaxAdViewImpl calls behind the Runnable interface, each taking the
 * stored view and a ge argument. The mode chosen at construction fixes which call runs, and since
 * the fields are final, an instance always makes the same call.
 */
package unnamed;

import com.applovin.impl.ge;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewRunnable implements Runnable {
    public final MaxAdViewImpl adView;
    public final ge argument;
    public final int mode;

    public AdViewRunnable(MaxAdViewImpl maxAdViewImpl, ge argument, int i) {
        this.mode = i;
        this.adView = maxAdViewImpl;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ge argument = this.argument;
        MaxAdViewImpl maxAdViewImpl = this.adView;
        // Mode 0 selects MaxAdViewImpl.c and any other mode selects MaxAdViewImpl.b, both with the
        // same two arguments.
        switch (i) {
            case 0:
                MaxAdViewImpl.c(maxAdViewImpl, argument);
                return;
            default:
                MaxAdViewImpl.b(maxAdViewImpl, argument);
                return;
        }
    }
}
