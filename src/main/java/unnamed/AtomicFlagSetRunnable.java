/*
 * Sets a shared AtomicBoolean to true when run, so a thread reading the flag afterwards sees it
 * set; both switch branches do the same thing, so the type code never changes the outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagSetRunnable implements Runnable {
    public final int type;
    public final AtomicBoolean flag;

    public AtomicFlagSetRunnable(AtomicBoolean flag, int type) {
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.flag.set(true);
                return;
            default:
                this.flag.set(true);
                return;
        }
    }
}
