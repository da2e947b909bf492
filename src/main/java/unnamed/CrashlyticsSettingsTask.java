/*
 * Runnable that hands a CrashlyticsCore and a SettingsProvider to one of two static
 * CrashlyticsCore methods, so that call can run later on another thread. The kind chosen in the
 * constructor decides which method runs.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsTask implements Runnable {
    public final int kind;

    public final CrashlyticsCore crashlyticsCore;
    public final SettingsProvider settingsProvider;

    public CrashlyticsSettingsTask(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int i) {
        this.kind = i;
        this.crashlyticsCore = crashlyticsCore;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SettingsProvider settingsProvider = this.settingsProvider;
        CrashlyticsCore crashlyticsCore = this.crashlyticsCore;
        // Kind 0 calls j; any other value, for example 1, calls f.
        switch (i) {
            case 0:
                CrashlyticsCore.j(crashlyticsCore, settingsProvider);
                return;
            default:
                CrashlyticsCore.f(crashlyticsCore, settingsProvider);
                return;
        }
    }
}
