/*
 * A Runnable acting on a bsp host. Mode 0 calls the host's p, and any other mode removes every
 * child view from c's cdoLivenewsItemMoreContainer.
 */
package unnamed;

import com.calldorado.ui.aftercall.weather.bsp;

public final class HostRunnable implements Runnable {
    public final int mode;
    public final bsp host;

    public HostRunnable(bsp host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            this.host.c.cdoLivenewsItemMoreContainer.removeAllViews();
            return;
        }
        this.host.p();
    }
}
