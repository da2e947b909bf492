/*
 * Runnable that calls pg.a on its stored target in mode 0 and pg.b in any other mode, so either
 * call can be run later.
 */
package unnamed;

import com.applovin.impl.pg;

public final class PendingTaskRunnable implements Runnable {
    public final int mode;
    public final pg target;

    public PendingTaskRunnable(pg target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                pg.a(this.target);
                return;
            default:
                pg.b(this.target);
                return;
        }
    }
}
