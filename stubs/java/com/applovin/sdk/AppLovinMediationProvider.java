/* Stand-in for the AppLovin SDK: initialisation completes with no ads and no network. */
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {}
}
