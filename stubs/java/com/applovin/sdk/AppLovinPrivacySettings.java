/* Stand-in for the AppLovin SDK: initialisation completes with no ads and no network. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {}

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }
}
