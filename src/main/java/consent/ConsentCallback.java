package consent;

import android.util.Log;

import com.google.android.ump.FormError;

import app.ui.ConsentManager;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * MainActivity's consent callback: a consent update or form error is logged, and the home screen
 * goes on either way.
 */
public final class ConsentCallback implements ConsentManager.ConsentCallback, ConsentResultHandler {
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentError(FormError formError) {
        // A null error means the update and form finished without a problem, so only a real error
        // is logged.
        if (formError != null) {
            Log.w("chkgdpr", "consent: " + formError.getMessage());
        }
    }
}
