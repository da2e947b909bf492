/*
 * Runnable that holds a wq.a_2 owner, an index and an elapsed time, and when run passes all three
 * to one of two static wq.a_2 methods, so that call can be posted and run later.
 */
package unnamed;

import com.applovin.impl.wq;

public final class AdCallbackRunnable implements Runnable {
    public final int mode;
    public final wq.a_2 owner;
    public final int index;
    public final long elapsedMillis;

    // The order of the int and long arguments selects which callback runs
    public AdCallbackRunnable(wq.a_2 owner, int index, long elapsedMillis) {
        this.mode = 0;
        this.owner = owner;
        this.index = index;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                wq.a_2.d(this.owner, this.index, this.elapsedMillis);
                return;
            default:
                wq.a_2.c(this.owner, this.index, this.elapsedMillis);
                return;
        }
    }

    /**
     * Mode 1 makes run() call c. The constructor above sets mode 0, which calls d.
     */
    public AdCallbackRunnable(wq.a_2 owner, long elapsedMillis, int index) {
        this.mode = 1;
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.index = index;
    }
}
