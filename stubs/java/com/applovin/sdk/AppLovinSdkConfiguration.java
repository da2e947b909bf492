/* Stand-in for the AppLovin SDK: initialisation completes with no ads and no network. */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {}
