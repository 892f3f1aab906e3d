/*
 * After consent info updates successfully, this asks the User Messaging Platform to load and show
 * the consent form if one is required. ConsentFormDismissListener2 is passed so ad startup
 * continues once the form closes.
 */
package app.listeners2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.jalvotia.hdvideoplayer.activities.SplashScreenActivity;

public final class ConsentInfoUpdateListener implements  ConsentInformation.OnConsentInfoUpdateSuccessListener
{
  public final SplashScreenActivity activity;

  public ConsentInfoUpdateListener(SplashScreenActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onConsentInfoUpdateSuccess()
  {
    SplashScreenActivity activity = this.activity;
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            new ConsentFormDismissListener2(activity));
  }

}
