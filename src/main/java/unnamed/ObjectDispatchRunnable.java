/*
 * Defers a call on a captured qr object: type 0 runs qr.b on it, and any other type runs qr.f.
 */
package unnamed;

import com.applovin.impl.qr;

public final class ObjectDispatchRunnable implements Runnable {
    public final int type;
    public final qr target;

    public ObjectDispatchRunnable(qr target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            qr.f(this.target);
        } else {
            qr.b(this.target);
        }
    }
}
