/*
 * Runnable that hands a stored tag and start and end times to one of two static handlers, chosen
 * by type.
 */
package unnamed;

import com.applovin.impl.wq;

public final class TypedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final String tag;
    public final long startMillis;
    public final long endMillis;

    @Override
    public final void run() {
        // Type 0 casts target to q1.a_2 and calls a; any other type casts it to wq.a_2 and calls
        // j, so target must match the type.
        switch(this.type) {
            case 0:
                com.applovin.impl.q1.a_2.a(((com.applovin.impl.q1.a_2)this.target), this.tag, this.startMillis, this.endMillis);
                return;
            default:
                wq.a_2.j(((wq.a_2)this.target), this.tag, this.startMillis, this.endMillis);
        }
    }

    public TypedRunnable(Object target, String tag, long startMillis, long endMillis, int type) {
        this.type = type;
        this.target = target;
        this.tag = tag;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
