/*
 * Holds an sdk.l instance, an sdk.ad.b ad and an Android Context so that a static sdk.l method can
 * later run with all three; the mode picks which method.
 */
package unnamed;

import android.content.Context;

public final class ContextActionRunnable implements Runnable {
    public final com.applovin.impl.sdk.ad.b ad;
    public final Context context;
    public final int mode;
    public final com.applovin.impl.sdk.l sdk;

    public ContextActionRunnable(com.applovin.impl.sdk.l sdk, com.applovin.impl.sdk.ad.b ad, Context context, int i) {
        this.mode = i;
        this.sdk = sdk;
        this.ad = ad;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        com.applovin.impl.sdk.l sdk = this.sdk;
        Context context = this.context;
        com.applovin.impl.sdk.ad.b ad = this.ad;
        // Mode 0 calls l.b and any other mode calls l.a, each with the arguments in the order
        // (sdk, ad, context).
        switch (i) {
            case 0:
                com.applovin.impl.sdk.l.b(sdk, ad, context);
                return;
            default:
                com.applovin.impl.sdk.l.a(sdk, ad, context);
                return;
        }
    }
}
