/*
 * Captures a boolean, a MaxAdListener and a MaxAd so that one of six static fc calls can run later
 * on the executing thread. The type code picked at construction chooses the call, and the three
 * values always reach it in the order flag, listener, ad.
 */
package unnamed;

import com.applovin.impl.fc;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdDispatchRunnable implements Runnable {
    public final int type;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    /**
     * The parameter order here differs from the order the values are later passed in, and the type
     * is not validated.
     */
    public MaxAdDispatchRunnable(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd, int i) {
        this.type = i;
        this.flag = flag;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        int i = this.type;
        boolean flag = this.flag;
        MaxAd maxAd = this.ad;
        MaxAdListener maxAdListener = this.listener;
        // Codes 0 through 4 select C, i, u, x and q. Any other value, including negatives, runs D.
        switch (i) {
            case 0:
                fc.C(flag, maxAdListener, maxAd);
                return;
            case 1:
                fc.i(flag, maxAdListener, maxAd);
                return;
            case 2:
                fc.u(flag, maxAdListener, maxAd);
                return;
            case 3:
                fc.x(flag, maxAdListener, maxAd);
                return;
            case 4:
                fc.q(flag, maxAdListener, maxAd);
                return;
            default:
                fc.D(flag, maxAdListener, maxAd);
                return;
        }
    }
}
