/*
 * Handles the interstitial's full-screen events when the ad sits in front of the favourites
 * screen. A dismissal and a failure to show both end in the same UI change. The shared click
 * counter is reset, the favourites layout is shown, both dialogs are closed and the favourites
 * fragment is posted after 260 ms. When the ad is shown, the static ad reference is cleared so
 * that a new ad has to be loaded.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.ads.InterstitialLoader;
import app.config.AdState;

public class FavouriteAdCallback extends FullScreenContentCallback
{
    public final MainActivity activity;
    public final Dialog loadingDialog;
    public final Dialog adDialog;

    public FavouriteAdCallback(MainActivity mainActivity, Dialog loadingDialog, Dialog adDialog) {
        this.activity = mainActivity;
        this.loadingDialog = loadingDialog;
        this.adDialog = adDialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AdState.adShowing = false;
        // Resetting to 1 rather than incrementing puts the next ad two clicks away: counts 1 and 2
        // go straight through (2 starts a preload), and count 3 shows the ad.
        AdState.clickCount = 1;
        MainActivity.bottomNavigation.setVisibility(View.GONE);
        // loadingDialog may be null, but adDialog is dismissed unchecked and must be non-null.
        if (loadingDialog != null) loadingDialog.dismiss();
        activity.toolbar.setVisibility(View.VISIBLE);
        activity.fragmentContainer.setVisibility(View.VISIBLE);
        activity.homeLayout.setVisibility(View.GONE);
        adDialog.dismiss();

        activity.mainHandler.postDelayed(new ShowFavouriteFragmentRunnable(activity), 260);

        Log.d("TAG", "The ad was dismissed.seett fav");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        // Routing failure through the dismiss handler leaves the screen in the same state whether
        // or not the ad appeared.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        InterstitialLoader.interstitialAd = null;
        // Once this is null, the click listeners take their no-ad path until a new load fills it.
        Log.d("TAG", "The ad was shown. setting llfav");
    }


}
