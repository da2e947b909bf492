/* Stand-in for the User Messaging Platform (UMP) consent SDK: consent is "not required", no form is ever shown. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new NotRequired();
        }
        return consentInformation;
    }

    /** No form is required, so the listener hears a dismissal without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    /** Privacy options are not required, so there is no form to show: the listener gets an error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required.")));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Consent information for a user outside any consent regime. */
    private static final class NotRequired implements ConsentInformation {
        /**
         * Kept only in memory, so the status is UNKNOWN in every new process until an update,
         * whereas UMP keeps the last status across launches.
         */
        private boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The activity and params are ignored and onFailure is never called, whereas UMP asks
            // its server and can report a failure.
            post(() -> {
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() { return updated; }

        @Override
        public int getConsentStatus() { return updated ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN; }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    }
}
