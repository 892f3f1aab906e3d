/*
 * Receives the outcome when a consent form is dismissed. It shows the error's message as a short
 * toast on MainActivity only when the dismissal reports an error.
 */
package app.listeners2;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentFormDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        // A null formError means the form closed without error, so nothing is shown.
        if (formError != null) {
            Toast.makeText(mainActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
