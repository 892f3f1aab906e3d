// Stand-in for UMP's ConsentInformation (com.google.android.ump.ConsentInformation).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int CONSENT_STATUS_UNKNOWN = 0;
    int CONSENT_STATUS_NOT_REQUIRED = 1;
    int CONSENT_STATUS_REQUIRED = 2;
    int CONSENT_STATUS_OBTAINED = 3;

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void reset();
}
