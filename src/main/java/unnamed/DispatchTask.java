/*
 * Runnable capturing four collaborators so one of three be.a_2 static calls can run later, picked
 * by mode.
 */
package unnamed;

import com.applovin.impl.be;
import com.applovin.impl.mc;
import com.applovin.impl.td;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final be host;
    public final be.a_2 state;
    public final mc parameters;
    public final td callback;

    /**
     * The constructor order differs from the call order. Each call receives state, host,
     * parameters, callback, while mode comes last here.
     */
    public DispatchTask(be.a_2 state, be host, mc parameters, td callback, int i) {
        this.mode = i;
        this.state = state;
        this.host = host;
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        be host = this.host;
        be.a_2 state = this.state;
        td callback = this.callback;
        mc parameters = this.parameters;
        // Mode 0 calls d, mode 1 calls c, and any other value, including negatives, calls a.
        switch (i) {
            case 0:
                be.a_2.d(state, host, parameters, callback);
                return;
            case 1:
                be.a_2.c(state, host, parameters, callback);
                return;
            default:
                be.a_2.a(state, host, parameters, callback);
                return;
        }
    }
}
