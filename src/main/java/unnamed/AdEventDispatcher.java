/*
 * Runnable that forwards one stored ad event to a static z6.a_2 method, with the method picked by
 * an action code fixed at construction.
 */
package unnamed;

import com.applovin.impl.z6;

public final class AdEventDispatcher implements Runnable {
    public final int action;
    public final z6 ad;
    public final z6.a_2 listener;

    @Override
    public final void run() {
        // Codes 0, 1 and 2 pick c, e and d; any other code, such as 3 or -1, falls through to b.
        switch(this.action) {
            case 0: {
                z6.a_2.c(this.listener, this.ad);
                return;
            }
            case 1: {
                z6.a_2.e(this.listener, this.ad);
                return;
            }
            case 2: {
                z6.a_2.d(this.listener, this.ad);
                return;
            }
        }
        z6.a_2.b(this.listener, this.ad);
    }

    public AdEventDispatcher(z6.a_2 listener, z6 ad, int action) {
        this.action = action;
        this.listener = listener;
        this.ad = ad;
    }
}
