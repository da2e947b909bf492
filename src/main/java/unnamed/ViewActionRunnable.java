/*
 * Runs one of two actions on the stored target. Mode 0 calls the static u with it, and any other
 * mode calls its own a(), so one class covers two posted tasks.
 */
package unnamed;

public final /* synthetic */ class ViewActionRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ com.applovin.exoplayer2.ui.d target;

    public /* synthetic */ ViewActionRunnable(com.applovin.exoplayer2.ui.d target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.applovin.exoplayer2.ui.d viewMgr = this.target;
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.ui.d.u(viewMgr);
                return;
            default:
                viewMgr.a();
                return;
        }
    }
}
