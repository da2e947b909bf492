/*
 * Defers a CrashlyticsCore call that takes a long value and a string. Mode 0 routes it to
 * CrashlyticsCore.e and any other mode to CrashlyticsCore.a.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsLongRunnable implements Runnable {
    public final CrashlyticsCore core;
    public final String name;
    public final int mode;
    public final long timestamp;

    /**
     * The constructor takes the long before the string, and run passes them on in that same order
     * after the core.
     */
    public CrashlyticsLongRunnable(CrashlyticsCore crashlyticsCore, long j, String str, int i) {
        this.mode = i;
        this.core = crashlyticsCore;
        this.timestamp = j;
        this.name = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.name;
        CrashlyticsCore crashlyticsCore = this.core;
        long j = this.timestamp;
        switch (i) {
            case 0:
                CrashlyticsCore.e(crashlyticsCore, j, str);
                return;
            default:
                CrashlyticsCore.a(crashlyticsCore, j, str);
                return;
        }
    }
}
