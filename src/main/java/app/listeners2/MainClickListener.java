/*
 * Click handler for three actions chosen by actionType. A value of 0 shows a coming-soon toast. A
 * value of 1 shows MainActivity's user agreement behind an interstitial gate. Any other value
 * dismisses the host as a Dialog. The gate uses the same AdState.clickCount rule as
 * DialogActionListener: on a multiple of three with an ad loaded, it shows a non-cancelable
 * loading dialog and posts AdLoadRunnable in mode 1 after one second instead of continuing.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import app.config.AdState;
import app.ads.InterstitialLoader;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Must be a MainActivity for types 0 and 1, and a Dialog for every other type.
     */
    public final Object host;
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.host;
                Objects.requireNonNull(mainActivity);
                Toast.makeText(mainActivity, R.string.coming_soon, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.host;
                MainActivity mainActivity2 = mainActivity;
                Objects.requireNonNull(mainActivity2);
                // On every third count a loaded interstitial is shown first; otherwise an ad is preloaded on even counts
                if (AdState.clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        final Dialog dialog = new Dialog(mainActivity2);
                        dialog.setCancelable(false);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.loading_ad);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The loading dialog stays up for the one-second delay. The break leaves
                        // clickCount untouched and skips showUserAgreement in this method.
                        mainActivity2.mainHandler.postDelayed(new AdLoadRunnable(mainActivity2, dialog, 1), 1000);
                        break;
                    }
                    // This is a multiple of three, but no ad is ready, so the count advances (for
                    // example, 6 becomes 7) and the agreement shows at once.
                    AdState.clickCount++;
                } else {
                    // Even counts that are not multiples of three, such as 2 or 4, start a
                    // preload; odd ones, such as 1 or 5, only advance the count.
                    int clicks = AdState.clickCount;
                    if (clicks % 2 == 0) {
                        mainActivity2.adManager.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    AdState.clickCount = clicks + 1;
                }
                // Proceed without showing an ad
                mainActivity2.showUserAgreement();
                break;
            }
            default: {
                Dialog existingDialog = (Dialog) this.host;
                existingDialog.dismiss();
                break;
            }
        }
    }

    public MainClickListener(Object host, int actionType) {
        this.host = host;
        this.actionType = actionType;
    }
}
