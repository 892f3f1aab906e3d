/*
 * Full-screen callback for the interstitial shown before the user agreement. On dismissal or a
 * failed show, it clears adShowing, resets the click count to 1, closes the loading dialog if
 * there is one and calls showUserAgreement. Once the ad is shown, it clears the shared
 * interstitial.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;

import app.config.AdState;
import app.ads.InterstitialLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public class PrivacySettingsAdCallback extends FullScreenContentCallback {
    public final Dialog dialog;
    public final MainActivity activity;

    public PrivacySettingsAdCallback(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        AdState.clickCount = 1;

        // Dismiss the loading dialog if it exists
        if (dialog != null) {
            dialog.dismiss();
        }

        // Now, proceed to showUserAgreement
        activity.showUserAgreement();

        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // Reusing the dismissal path means a failed ad still opens the user agreement.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ad is dropped once shown, so later checks for null treat it as used up until a new
        // one loads.
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown. privacy sett");
    }
}
