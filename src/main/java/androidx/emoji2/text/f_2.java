package androidx.emoji2.text;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's own helper under an obfuscated name: shows the interstitial and sets the visibility of a view of the
 * loading dialog (the "loading" text).
 */
public final class f_2 {
    public static void a(InterstitialAd ad, Activity activity, Dialog dialog, int viewId, int visibility) {
        ad.show(activity);
        dialog.findViewById(viewId).setVisibility(visibility);
    }
}
