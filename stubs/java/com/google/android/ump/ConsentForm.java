/* Stand-in for the User Messaging Platform (UMP) consent SDK: consent is "not required", no form is ever shown. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
