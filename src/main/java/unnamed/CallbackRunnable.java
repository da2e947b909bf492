/*
 * Wraps a j2 and a mode as a Runnable; when run, mode 0 invokes j2.k and any other mode invokes
 * j2.i.
 */
package unnamed;

import com.applovin.impl.j2;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final j2 target;

    public CallbackRunnable(j2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        j2 target = this.target;
        switch (i) {
            case 0:
                j2.k(target);
                return;
            default:
                j2.i(target);
                return;
        }
    }
}
