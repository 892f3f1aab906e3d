// Stand-in for UMP's UserMessagingPlatform (com.google.android.ump.UserMessagingPlatform): no form is
// required, so the dismissed listener is told on the main looper with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return zzc.a(context).b();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        zzc.a(activity).c().d(activity, listener);
    }
}
