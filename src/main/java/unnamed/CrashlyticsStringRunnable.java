/*
 * Defers a CrashlyticsCore call with two strings: run forwards the core, then first, then second,
 * to CrashlyticsCore.g for mode 0 or to CrashlyticsCore.k for any other mode.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsStringRunnable implements Runnable {
    public final CrashlyticsCore core;
    public final String first;
    public final int mode;
    public final String second;

    public CrashlyticsStringRunnable(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.mode = i;
        this.core = crashlyticsCore;
        this.first = str;
        this.second = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.first;
        CrashlyticsCore crashlyticsCore = this.core;
        String str2 = this.second;
        // The two strings share a type and nothing tells them apart, so swapping them at
        // construction swaps what the static method receives.
        switch (i) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, str, str2);
                return;
            default:
                CrashlyticsCore.k(crashlyticsCore, str, str2);
                return;
        }
    }
}
