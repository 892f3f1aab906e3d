/*
 * Runs when the consent form closes. Mobile ads start through the splash activity when consent
 * allows ad requests, and also when the form reports an error. The log line runs in either case.
 */
package app.listeners2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

public final class ConsentFormDismissListener2 implements ConsentForm.OnConsentFormDismissedListener {
  public final  SplashScreenActivity activity;

  public ConsentFormDismissListener2(SplashScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConsentFormDismissed(FormError formError) {
    if (activity.consentInfo.canRequestAds() || formError != null) {
      activity.initMobileAds();
    }
    Log.d("chkgdpr", "initConsentForm: request load and show");
  }
}
