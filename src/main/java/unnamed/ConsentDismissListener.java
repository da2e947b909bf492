/*
 * Receives the consent form dismissal and does nothing, so any FormError it reports is dropped.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// Consent form dismissed listener (no-op)
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
    }
}
