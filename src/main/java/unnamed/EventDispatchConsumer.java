/*
 * Captures a target, a name and two millisecond times. On callback it casts the received object to
 * s0 and passes all five values to a static r0 routine.
 */
package unnamed;

import com.applovin.impl.gc;

// Forwards the received object and the captured values to one of two handlers, chosen by mode
public final class EventDispatchConsumer implements gc.a_2 {
    public final com.applovin.impl.s0.a_2 target;
    public final String name;
    public final long startMillis;
    public final long endMillis;
    public final int mode;

    public EventDispatchConsumer(com.applovin.impl.s0.a_2 target, String name, long startMillis, long endMillis, int mode) {
        this.mode = mode;
        this.target = target;
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void a(Object obj) {
        // Mode 0 selects R and any other value selects i. An object that is not an s0 makes the
        // cast throw ClassCastException.
        if (mode != 0) {
            com.applovin.impl.r0.i(target, name, startMillis, endMillis, (com.applovin.impl.s0)obj);
        } else {
            com.applovin.impl.r0.R(target, name, startMillis, endMillis, (com.applovin.impl.s0)obj);
        }
    }
}
