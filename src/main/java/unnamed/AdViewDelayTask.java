/*
 * Runnable that holds an ad view and a timestamp so one of two v9 calls can run later, with the
 * target chosen by mode.
 */
package unnamed;

import com.applovin.impl.v9;

public final class AdViewDelayTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final com.applovin.impl.adview.l adView;

    public AdViewDelayTask(com.applovin.impl.adview.l adView, long timestamp, int i) {
        this.mode = i;
        this.adView = adView;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        long timestamp = this.timestamp;
        com.applovin.impl.adview.l adView = this.adView;
        // Mode 0 goes to v9.e; every other value, including negatives, falls to v9.c with the same
        // two arguments.
        switch (i) {
            case 0:
                v9.e(adView, timestamp);
                return;
            default:
                v9.c(adView, timestamp);
                return;
        }
    }
}
