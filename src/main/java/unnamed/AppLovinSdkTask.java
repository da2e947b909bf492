/*
 * Runnable that applies one of eight static operations of the AppLovin j class to the sdk instance
 * it holds, so the chosen operation can be posted to an executor or handler. The kind picks the
 * operation once at construction, and the task keeps no other state.
 */
package unnamed;

public final class AppLovinSdkTask implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.j sdk;

    public AppLovinSdkTask(int i, com.applovin.impl.sdk.j sdk) {
        this.kind = i;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.sdk.j sdk = this.sdk;
        // Kinds 0 to 6 map to fixed methods; 7 and any other value reach g.
        switch (i) {
            case 0:
                com.applovin.impl.sdk.j.p(sdk);
                return;
            case 1:
                com.applovin.impl.sdk.j.q(sdk);
                return;
            case 2:
                com.applovin.impl.sdk.j.o(sdk);
                return;
            case 3:
                com.applovin.impl.sdk.j.s(sdk);
                return;
            case 4:
                com.applovin.impl.sdk.j.i(sdk);
                return;
            case 5:
                com.applovin.impl.sdk.j.r(sdk);
                return;
            case 6:
                com.applovin.impl.sdk.j.l(sdk);
                return;
            default:
                com.applovin.impl.sdk.j.g(sdk);
                return;
        }
    }
}
