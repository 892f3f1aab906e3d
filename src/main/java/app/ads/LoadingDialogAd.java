package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows the interstitial and sets the visibility of a view of the loading dialog (the "loading"
 * text).
 */
public final class LoadingDialogAd {
    public static void showInterstitial(InterstitialAd ad, Activity activity, Dialog dialog, int viewId, int visibility) {
        // The view changes right after show(), in the same order the tab runnables use.
        ad.show(activity);
        dialog.findViewById(viewId).setVisibility(visibility);
    }
}
