/*
 * Defers a call that pairs an owner with one argument. run passes both to the static j for mode 0
 * and to the static b for any other mode, so the same class serves two posted actions.
 */
package unnamed;

public final /* synthetic */ class PairActionRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ com.applovin.impl.q1.a_2 owner;
    /**
     * Passed unchanged to whichever call runs.
     */
    public final /* synthetic */ com.applovin.impl.m5 argument;

    public /* synthetic */ PairActionRunnable(com.applovin.impl.q1.a_2 owner, com.applovin.impl.m5 arg, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = arg;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.applovin.impl.m5 arg = this.argument;
        com.applovin.impl.q1.a_2 owner = this.owner;
        switch (mode) {
            case 0:
                com.applovin.impl.q1.a_2.j(owner, arg);
                return;
            default:
                com.applovin.impl.q1.a_2.b(owner, arg);
                return;
        }
    }
}
