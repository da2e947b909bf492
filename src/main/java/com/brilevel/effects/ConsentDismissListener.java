/*
 * Runs when the consent form is dismissed: it stores under "ConsentRevoke" whether the splash
 * screen's consent information requires a privacy-options entry, then passes that same consent
 * information to SplashScreen.handleConsentResult.
 */
package com.brilevel.effects;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
  public final SplashScreen.ConsentFormLoadListener parent;

  public ConsentDismissListener(SplashScreen.ConsentFormLoadListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onConsentFormDismissed(FormError formError) {
    SplashScreen splashScreen = parent.activity;
    // Missing consent information stores false, and formError is ignored in every case.
    SecurePreferences.putBoolean(splashScreen, "ConsentRevoke",
      splashScreen.consentInformation != null && splashScreen.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
    SplashScreen.handleConsentResult(splashScreen, splashScreen.consentInformation);
  }
}
