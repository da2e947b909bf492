/* Stand-in for the Calldorado caller-ID SDK: one instance per process holding the host's consent answers. */
package com.calldorado;

import android.content.Context;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    /** Callback for the US-legislation sheet's result. */
    public Calldorado.USALegislationDialogResult r;
    /** Whether the user consented to ads. */
    public boolean s;
    /** The SDK's ad manager. */
    public AdManager t = new AdManager();

    private CalldoradoApplication() {}

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication();
        }
        return instance;
    }

    /** Keeps the consent answer; no ads are loaded. */
    public static class AdManager {
        public boolean userConsented;

        public void setUserConsented(boolean consented) {
            userConsented = consented;
        }
    }
}
