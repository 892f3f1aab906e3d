/*
 * Click handler whose kind selects one of three actions on an untyped target. Kind 0 dismisses a
 * dialog, and kind 1 asks MainActivity to show its site dialog for the given site name. Any other
 * kind paces an interstitial for a VideoFragment before sorting, using the same shared counter and
 * multiple-of-3 and multiple-of-2 pattern as FolderAdClickListener.
 */
package app.listeners2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.favourite.VideoFragment;
import app.ads.InterstitialLoader;
import app.config.AdState;
import app.tasks.DialogDismissTask;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog closeDialog = (Dialog) target;
                closeDialog.dismiss();
                return;
            case 1:
                MainActivity activity = (MainActivity) target;
                activity.showSiteDialog("Facebook");
                return;
            default:
                VideoFragment fragment = (VideoFragment) target;
                int clicks = AdState.clickCount;
                // When clickCount is a multiple of 3 and an ad is ready, the branch returns early.
                // The counter is left unchanged and dismissDialogAndSort is not called here;
                // DialogDismissTask with code 2 runs after 1000 ms instead.
                if (clicks % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        Dialog dialog = new Dialog(fragment.activity);
                        dialog.setCancelable(false);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.loading_ad);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(fragment, dialog, 2), 1000);
                        return;
                    }
                    AdState.clickCount++;
                } else {
                    // For example, counts 2 and 4 start loading a new interstitial through a fresh
                    // InterstitialLoader, while 1 and 5 only count. In every non-ad case the count
                    // rises by one before sorting.
                    if (clicks % 2 == 0) {
                        new InterstitialLoader(fragment.context).loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount++;
                }
                fragment.dismissDialogAndSort();
                return;
        }
    }
}
