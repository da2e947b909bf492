/*
 * Runnable holding an SDK handle and a mode that picks which static call receives the handle.
 */
package unnamed;

import com.applovin.impl.ob;
import com.applovin.impl.sr;

public final class SdkTask implements Runnable {
    public final int mode;
    public final com.applovin.impl.sdk.j sdk;

    public SdkTask(int i, com.applovin.impl.sdk.j sdk) {
        this.mode = i;
        this.sdk = sdk;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        com.applovin.impl.sdk.j sdk = this.sdk;
        // Mode 0 calls ob.c, mode 1 calls sr.g, and any other mode calls sr.h, each with the same
        // handle.
        switch (i) {
            case 0:
                ob.c(sdk);
                return;
            case 1:
                sr.g(sdk);
                return;
            default:
                sr.h(sdk);
                return;
        }
    }
}
