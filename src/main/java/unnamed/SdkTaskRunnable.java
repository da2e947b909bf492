/*
 * Runnable that calls one of three static x4 methods on a stored task when run. Mode 0 calls d,
 * mode 1 calls e and any other value calls f.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.x4 task;

    public SdkTaskRunnable(com.applovin.impl.x4 task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.x4.d(this.task);
                return;
            case 1:
                com.applovin.impl.x4.e(this.task);
                return;
            default:
                com.applovin.impl.x4.f(this.task);
                return;
        }
    }
}
