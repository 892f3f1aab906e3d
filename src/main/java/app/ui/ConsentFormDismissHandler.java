/*
 * Passes the form's FormError, which UMP gives as null when the form closed without error, to the
 * callback's onConsentError after casting the callback to ConsentResultHandler; a callback of any
 * other type throws ClassCastException.
 */
package app.ui;

import consent.ConsentResultHandler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentFormDismissHandler(ConsentManager.ConsentCallback consentCallback) {
        this.callback = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ConsentResultHandler) this.callback).onConsentError(formError);
    }
}
