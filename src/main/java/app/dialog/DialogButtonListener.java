/*
 * Routes a button click in one of several dialogs according to mode, casting the untyped target
 * and dialog fields to the types that mode expects. Mode 0 closes a VideoDetailScreen's detail and
 * input dialogs. Mode 1 closes a FolderFragment dialog and counts clicks in AdState to decide
 * whether to show, preload or skip an interstitial. Every other mode closes a LanguageDialog's
 * dialog and may restart the purchase screen. A target or dialog of the wrong type for the mode
 * fails with ClassCastException at the cast.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.favourite.FolderFragment;
import app.ui.LanguageDialog;
import app.util.DelayedAction;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 and 1 have their own cases, and any other value takes the
     * LanguageDialog path.
     */
    public final int mode;
    public final Object target;
    /**
     * Stored as Object because each mode casts it to a different dialog class: the framework
     * AlertDialog for mode 0, a plain Dialog for mode 1 and the AppCompat AlertDialog for the
     * rest.
     */
    public final Object dialog;

    public DialogButtonListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoDetailScreen videoDetailScreen = (VideoDetailScreen) this.target;
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                alertDialog.dismiss();
                // Both dialogs are closed and the URL text is cleared, which returns the screen to
                // its empty input state.
                videoDetailScreen.inputDialog.dismiss();
                videoDetailScreen.urlField.setText("");
                return;
            case 1:
                FolderFragment folderFragment = (FolderFragment) this.target;
                Dialog dialog = (Dialog) this.dialog;
                // The counter is read before it changes. On multiples of 3 (0, 3, 6) with an ad
                // loaded it is not incremented here; the dismiss callback resets it.
                int count = AdState.clickCount;
                // Every third click tries to show a loaded interstitial first
                if (count % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        // With an ad ready, a non-cancelable loading dialog is shown and the rest
                        // of the work goes to DelayedAction one second later. The original dialog
                        // is passed along instead of being dismissed, which is why this branch
                        // returns before the dismiss at the end.
                        Dialog dialog2 = new Dialog(folderFragment.requireContext());
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog2.setContentView(R.layout.loading_ad);
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog2.show();
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(folderFragment, dialog2, dialog, 2), 1000);
                        return;
                    }
                    // No ad is ready, so the click is counted here and the normal action runs at
                    // once.
                    AdState.clickCount++;
                    if (!folderFragment.openAllVideosPending) {
                        folderFragment.setupRecyclerView();
                    } else {
                        // The flag is cleared before AllVideos opens, so the next click falls back
                        // to rebuilding the list.
                        folderFragment.openAllVideosPending = false;
                        folderFragment.startActivity(new Intent(folderFragment.activity, AllVideos.class));
                    }
                } else {
                    String adUnitId = AdState.mainInterstitialAdId;
                    // Even counts that are not multiples of 3 (2, 4, 8) load the next interstitial.
                    if (count % 2 == 0) {
                        folderFragment.adManager.loadInterstitial(adUnitId);
                    }
                    AdState.clickCount++;
                    if (!folderFragment.openAllVideosPending) {
                        folderFragment.setupRecyclerView();
                    } else {
                        folderFragment.openAllVideosPending = false;
                        folderFragment.startActivity(new Intent(folderFragment.activity, AllVideos.class));
                    }
                }
                // Reached only on the paths that did not hand the dialog to DelayedAction.
                dialog.dismiss();
                return;
            default:
                LanguageDialog languageDialog = (LanguageDialog) this.target;
                androidx.appcompat.app.AlertDialog alertDialogHolder = (androidx.appcompat.app.AlertDialog) this.dialog;
                alertDialogHolder.dismiss();
                // Only when the host activity is IAP_Activity is a fresh IAP_Activity started with
                // the "splash" extra and the old one finished; any other host just sees the dialog
                // close.
                if (languageDialog.act instanceof IAP_Activity) {
                    Log.d("act", "showSelectLanguageDialog: ");
                    Intent intent = new Intent(languageDialog.act, IAP_Activity.class);
                    intent.putExtra("key", "splash");
                    languageDialog.mContext.startActivity(intent);
                    languageDialog.act.finish();
                    return;
                }
                return;
        }
    }
}
