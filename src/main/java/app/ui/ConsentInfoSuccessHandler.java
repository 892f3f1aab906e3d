/*
 * Runs after a successful consent information update: asks UMP to load and show the consent form
 * for the stored activity only if one is required, and hands the same callback to a
 * ConsentFormDismissHandler so the form's outcome reaches it.
 */
package app.ui;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoSuccessHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentManager.ConsentCallback callback;

    public ConsentInfoSuccessHandler(Activity activity, ConsentManager.ConsentCallback consentCallback) {
        this.activity = activity;
        this.callback = consentCallback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentFormDismissHandler(this.callback));
    }
}
