/*
 * Holds a target and an exception until the callback delivers an object. That object is cast to s0
 * and passed, together with both held values, to a static r0 routine.
 */
package unnamed;

import com.applovin.impl.gc;

// Forwards the received object and the captured exception to one of four handlers, chosen by mode
public final class ExceptionResultDispatcher implements gc.a_2 {
    public final com.applovin.impl.s0.a_2 target;
    public final Exception exception;
    public final int mode;

    public ExceptionResultDispatcher(com.applovin.impl.s0.a_2 target, Exception exception, int mode) {
        this.mode = mode;
        this.target = target;
        this.exception = exception;
    }

    @Override
    public final void a(Object obj) {
        // Mode 0 calls A, 1 calls d0 and 2 calls s; every other value, such as 3 or -1, calls m.
        // The stored exception is passed as it is, even when null.
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    com.applovin.impl.r0.m(target, exception, (com.applovin.impl.s0)obj);
                } else {
                    com.applovin.impl.r0.s(target, exception, (com.applovin.impl.s0)obj);
                }
            } else {
                com.applovin.impl.r0.d0(target, exception, (com.applovin.impl.s0)obj);
            }
        } else {
            com.applovin.impl.r0.A(target, exception, (com.applovin.impl.s0)obj);
        }
    }
}
