/*
 * Click handler that switches MainActivity to the URL tab from a dialog, showing an interstitial
 * on some taps. It sets the shared skip flag, then uses AdState.clickCount. If the count is a
 * multiple of three and an ad is loaded, it marks an ad as showing, opens a loading dialog and
 * leaves the rest to ShowAdThenUrlTask after one second. Otherwise it hides the toolbar and
 * fragment container, shows the home layout and bottom bar, selects the URL items, and closes the
 * dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.util.Dialogs;

public final class UrlTabAdGate implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public UrlTabAdGate(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The flag is set before any branch, so it holds on every path, the ad path included.
        AdState.skipNextAd = true;
        int clickCount = AdState.clickCount;
        // Every third tap shows the loaded interstitial before switching to the URL tab.
        if (clickCount % 3 == 0) {
            if (InterstitialLoader.interstitialAd != null) {
                // Only this listener sets adShowing before the delayed ad; the other ad gates in
                // this package leave it alone.
                AdState.adShowing = true;
                Dialog loadingDialog = Dialogs.create(activity, false);
                Dialogs.show(loadingDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.loading_ad, android.R.color.white)
                        .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.mainHandler.postDelayed(new ShowAdThenUrlTask(activity, loadingDialog, dialog), 1000L);
                // The early return leaves the caller's dialog open; ShowAdThenUrlTask receives it
                // together with the loading dialog.
                return;
            }
            AdState.clickCount++;
            activity.toolbar.setVisibility(View.GONE);
            activity.fragmentContainer.setVisibility(View.GONE);
            activity.navigationView.setCheckedItem(R.id.nav_url);
            MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
            activity.homeLayout.setVisibility(View.VISIBLE);
            MainActivity.bottomNavigation.setSelectedItemId(R.id.url);
        } else {
            // Even counts that are not multiples of three preload the next interstitial. For
            // example, 2 gives 2 % 3 = 2 and 2 % 2 = 0.
            if (clickCount % 2 == 0) {
                activity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
            }
            AdState.clickCount++;
            activity.toolbar.setVisibility(View.GONE);
            activity.fragmentContainer.setVisibility(View.GONE);
            activity.homeLayout.setVisibility(View.VISIBLE);
            MainActivity.bottomNavigation.setSelectedItemId(R.id.url);
            activity.navigationView.setCheckedItem(R.id.nav_url);
            MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
        }
        // The dialog is closed only on the two non-ad paths.
        dialog.dismiss();
    }
}
