/*
 * Runnable that passes a stored owner and m5 task to one of two static wq.a_2 methods when run.
 * Mode 0 selects b, and any other mode value selects i.
 */
package unnamed;

import com.applovin.impl.wq;

public final class AdTaskRunnable implements Runnable {
    public final int mode;
    public final wq.a_2 owner;
    public final com.applovin.impl.m5 task;

    public AdTaskRunnable(wq.a_2 owner, com.applovin.impl.m5 task, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                wq.a_2.b(this.owner, this.task);
                return;
            default:
                wq.a_2.i(this.owner, this.task);
                return;
        }
    }
}
