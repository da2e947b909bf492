/*
 * Runnable that wraps one rg instance and one of eleven static rg operations, chosen by the kind
 * set in the constructor. Running it passes the held instance to that operation, so the work can
 * be deferred to whatever thread runs the task.
 */
package unnamed;

import com.applovin.impl.rg;

public final class ApplovinTaskRunnable implements Runnable {
    public final int kind;

    public final rg ratesManager;

    public ApplovinTaskRunnable(rg ratesManager, int i) {
        this.kind = i;
        this.ratesManager = ratesManager;
    }

    @Override
    public final void run() {
        int i = this.kind;
        rg ratesManager = this.ratesManager;
        // Kinds 0 to 9 each name one method; 10 and every value outside 0 to 9 go to u, so kind
        // 12, for example, runs u.
        switch (i) {
            case 0:
                rg.j(ratesManager);
                return;
            case 1:
                rg.r(ratesManager);
                return;
            case 2:
                rg.t(ratesManager);
                return;
            case 3:
                rg.l(ratesManager);
                return;
            case 4:
                rg.n(ratesManager);
                return;
            case 5:
                rg.p(ratesManager);
                return;
            case 6:
                rg.i(ratesManager);
                return;
            case 7:
                rg.q(ratesManager);
                return;
            case 8:
                rg.s(ratesManager);
                return;
            case 9:
                rg.m(ratesManager);
                return;
            default:
                rg.u(ratesManager);
                return;
        }
    }
}
