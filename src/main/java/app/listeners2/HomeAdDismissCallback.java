/*
 * Full-screen callback for the interstitial shown on the way to the URL screen. When the ad is
 * dismissed or fails to show, it clears adShowing, resets the click count, closes both dialogs and
 * switches MainActivity to the URL screen. Once the ad is shown, it clears the shared
 * interstitial.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.config.AdState;
import app.ads.InterstitialLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public class HomeAdDismissCallback extends FullScreenContentCallback {
    public final Dialog dialog;
    public final Dialog loadingDialog;
    public final MainActivity activity;

    public HomeAdDismissCallback(MainActivity activity, Dialog dialog, Dialog loadingDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.adShowing = false;
        // Starting from 1, the every-third-click rule in AdGateClickListener offers the next
        // interstitial on the third click after this one.
        AdState.clickCount = 1;

        // Only dialog is null-checked; loadingDialog is dismissed below with no check, so it must
        // be given.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Switch to the URL screen
        activity.toolbar.setVisibility(View.GONE);
        activity.fragmentContainer.setVisibility(View.GONE);
        activity.navigationView.setCheckedItem(R.id.nav_url);
        MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        activity.homeLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomNavigation.setSelectedItemId(R.id.url);

        loadingDialog.dismiss();

        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show. home sett");
        // A failed show takes the dismissal path, so the user still reaches the URL screen.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialLoader.interstitialAd = null;
        Log.d("TAG", "The ad was shown. home sett");
    }
}
