/* Stand-in for the Google Mobile Ads SDK: no ad is ever served; loads answer "no fill". */
package com.google.android.gms.ads.initialization;

/**
 * The SDK's InitializationStatus maps adapter names to their status; this stub has no methods.
 */
public interface InitializationStatus {}
