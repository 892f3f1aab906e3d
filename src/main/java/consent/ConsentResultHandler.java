package consent;

import com.google.android.ump.FormError;

/**
 * Receives the outcome of the consent update and form: null when there was no error.
 */
public interface ConsentResultHandler {
    /**
     * Called once the consent step ends; formError is null on success.
     */
    void onConsentError(FormError formError);
}
