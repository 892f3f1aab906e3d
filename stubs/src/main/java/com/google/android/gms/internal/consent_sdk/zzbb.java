// Stand-in for UMP's internal form loader (consent_sdk.zzbb, reached as zzc.c()): d() is
// loadAndShowConsentFormIfRequired, e() showPrivacyOptionsForm. No form is shown; the listener is told
// on the main looper with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zzbb {
    public void d(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    public void e(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
