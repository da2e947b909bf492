/*
 * Runnable that passes a stored flag and long value to a static method on one of three target
 * types. Mode 0 calls q.b, mode 1 calls t9.D, and any other mode calls u9.D. The target is held as
 * Object and cast only in run(), so a target that does not match the mode throws
 * ClassCastException there.
 */
package unnamed;

import com.applovin.impl.sdk.q;
import com.applovin.impl.t9;
import com.applovin.impl.u9;

public final class MultiTargetRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final long value;

    public MultiTargetRunnable(Object target, boolean flag, long value, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                q.b((q) this.target, this.flag, this.value);
                return;
            case 1:
                t9.D((t9) this.target, this.flag, this.value);
                return;
            default:
                u9.D((u9) this.target, this.flag, this.value);
                return;
        }
    }
}
