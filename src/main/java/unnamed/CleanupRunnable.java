/*
 * Runs one of two static calls on the stored target, chosen by mode. Mode 0 treats the target as
 * an ActivityManager, and any other value treats it as an UnclosedAdDetector.
 */
package unnamed;

import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.util.ActivityManager;

public final class CleanupRunnable implements Runnable {
    public final int mode;
    /**
     * Untyped, so its class must match the mode or run throws ClassCastException.
     */
    public final Object target;

    public CleanupRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ActivityManager.a((ActivityManager) target);
                return;
            default:
                UnclosedAdDetector.b((UnclosedAdDetector) target);
                return;
        }
    }
}
