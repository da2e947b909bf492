/*
 * Delivers a stored exception to one of two static handlers on the owner, chosen by mode. Mode 0
 * calls f and any other value calls i, each with the same owner and exception.
 */
package unnamed;

public final class ExceptionRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.q1.a_2 owner;
    public final Exception exception;

    public ExceptionRunnable(com.applovin.impl.q1.a_2 owner, Exception e, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.exception = e;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Exception e = this.exception;
        com.applovin.impl.q1.a_2 owner = this.owner;
        switch (mode) {
            case 0:
                com.applovin.impl.q1.a_2.f(owner, e);
                return;
            default:
                com.applovin.impl.q1.a_2.i(owner, e);
                return;
        }
    }
}
