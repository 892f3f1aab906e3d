package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.config.AdState;
import app.ads.InterstitialLoader;
import app.tasks.ResultTask;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.SearchAdCallback;

import java.util.Objects;

/** Kinds 0 and 1 show the loaded interstitial; any other kind passes an exception to its task. */
public final class AdLoadRunnable implements Runnable {

  /**
   * Kinds 0 and 1 differ only in the ad callback they install; any other value completes a
   * ResultTask with an exception.
   */
  public final int kind;

  public final Object target;

  /**
   * Holds a Dialog for kinds 0 and 1 and an Exception otherwise.
   */
  public final Object dialog;

  public AdLoadRunnable(Object target, Object dialog, int kind) {
    this.kind = kind;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        Objects.requireNonNull(activity);
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new SearchAdCallback(activity, dialog).onAdDismissedFullScreenContent();
            return;
        }
        // Marked before showing so other code can tell an interstitial is on screen; the dismiss
        // callback clears it.
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(activity);
        View loadingText = dialog.findViewById(R.id.loadingtext);
        loadingText.setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(
            new SearchAdCallback(activity, dialog));
        return;
      }
      case 1: {
        MainActivity activity = (MainActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        Objects.requireNonNull(activity);
        // A failed load may have cleared the ad since it was checked; then go on as after it.
        if (InterstitialLoader.interstitialAd == null) {
            new PrivacySettingsAdCallback(activity, dialog).onAdDismissedFullScreenContent();
            return;
        }
        AdState.adShowing = true;
        InterstitialLoader.interstitialAd.show(activity);
        View loadingText = dialog.findViewById(R.id.loadingtext);
        loadingText.setVisibility(View.GONE);
        InterstitialLoader.interstitialAd.setFullScreenContentCallback(
            new PrivacySettingsAdCallback(activity, dialog));
        return;
      }
      default: {
        ResultTask.Completer holder = (ResultTask.Completer) this.target;
        Exception exception = (Exception) this.dialog;
        ResultTask task = holder.task;
        task.setException(exception);
        return;
      }
    }
  }
}
