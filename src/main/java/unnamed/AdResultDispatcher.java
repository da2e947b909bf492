/*
 * Keeps a target, data and options from construction, and when the callback delivers a result it
 * casts that result to s0 and passes all four to a static r0 routine.
 */
package unnamed;

import com.applovin.impl.e9;
import com.applovin.impl.gc;
import com.applovin.impl.p5;

// Forwards the received object and the captured values to one of two handlers, chosen by mode
public final class AdResultDispatcher implements gc.a_2 {
    public final com.applovin.impl.s0.a_2 target;
    public final e9 data;
    public final p5 options;
    public final int mode;

    public AdResultDispatcher(com.applovin.impl.s0.a_2 target, e9 data, p5 options, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.options = options;
    }

    @Override
    public final void a(Object obj) {
        // Mode 0 goes to F, and every other value, negative ones included, goes to p.
        if (mode != 0) {
            com.applovin.impl.r0.p(target, data, options, (com.applovin.impl.s0)obj);
        } else {
            com.applovin.impl.r0.F(target, data, options, (com.applovin.impl.s0)obj);
        }
    }
}
