/*
 * Packages a jb instance and a mode so that one of two static jb methods can run later through the
 * Runnable interface.
 */
package unnamed;

import com.applovin.impl.jb;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final jb target;

    public ActionRunnable(jb target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        jb target = this.target;
        // Mode 0 calls jb.d, and every other value, including negatives, falls through to jb.f.
        switch (i) {
            case 0:
                jb.d(target);
                return;
            default:
                jb.f(target);
                return;
        }
    }
}
