/*
 * A Runnable that passes its w9 to one of four static w9 methods chosen by action. Action 0 calls
 * D, 1 calls B, 2 calls A, and any other value calls C.
 */
package unnamed;

import com.applovin.impl.w9;

public final class WrapperRunnable implements Runnable {
    public final int action;
    public final w9 service;

    public WrapperRunnable(w9 service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        int action = this.action;
        w9 service = this.service;
        // Values outside 0 to 2, including negative ones, fall through to the call to C after the
        // switch.
        switch (action) {
            case 0: {
                w9.D(service);
                return;
            }
            case 1: {
                w9.B(service);
                return;
            }
            case 2: {
                w9.A(service);
                return;
            }
        }
        w9.C(service);
    }
}
