package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

/**
 * A failed consent-info update does not hold the splash up: ads start as they do after a form error.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashScreenActivity activity;

    public ConsentFailureListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("chkgdpr", "requestConsentInfoUpdate failed: " + formError.getMessage());
        // Ads start even when consent info could not be refreshed, so a failed update never holds
        // the splash.
        activity.initMobileAds();
    }
}
