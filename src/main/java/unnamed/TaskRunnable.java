/*
 * Runnable that calls p9.A, p9.B or p9.C on a stored target for mode 0, mode 1 and any other mode,
 * so the call can be posted and run later.
 */
package unnamed;

import com.applovin.impl.p9;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final p9 target;

    public TaskRunnable(p9 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                p9.A(this.target);
                return;
            case 1:
                p9.B(this.target);
                return;
            default:
                p9.C(this.target);
                return;
        }
    }
}
