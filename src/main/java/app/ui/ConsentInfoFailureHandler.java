/*
 * Runs when UMP fails to update consent information: casts the callback to ConsentResultHandler
 * and hands it the FormError through onConsentError, the same method the form-dismissal handler
 * calls.
 */
package app.ui;

import consent.ConsentResultHandler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentInfoFailureHandler(ConsentManager.ConsentCallback consentCallback) {
        this.callback = consentCallback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentResultHandler) this.callback).onConsentError(formError);
    }
}
