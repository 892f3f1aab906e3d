package app.listeners2;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import app.config.AdState;
import app.ui.BannerAdListener;
import app.ui.LanguageDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

/** Kind 0 hides the loading layout; any other kind loads the inline adaptive banner of the language dialog. */
public final class AdBannerLoadRunnable implements Runnable {

  /**
   * 0 hides the loading layout of a MainAdCallback's activity; any other value loads the language dialog
   * banner.
   */
  public final int kind;

  public final Object target;

  public AdBannerLoadRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        MainAdCallback task = (MainAdCallback) this.target;
        task.activity.loadingLayout.setVisibility(View.GONE);
        return;
      }
      default: {
        LanguageDialog languageDialog = (LanguageDialog) this.target;
        Objects.requireNonNull(languageDialog);
        languageDialog.adView = new AdView(languageDialog.mContext);
        languageDialog.adView.setAdUnitId(AdState.splashBannerAdId);
        Display display = languageDialog.act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = languageDialog.adContainer.getWidth();
        // The container has width 0 before its first layout, so the screen width is used instead.
        if (widthPixels == 0) {
          widthPixels = outMetrics.widthPixels;
        }

        // Calculate 5dp in pixels
        int padding = (int) (5.0F * density);

        // Subtract left and right padding before converting the width to dp
        int adWidth = (int) ((widthPixels - 2 * padding) / density);

        // 250 is the maximum height in dp for the inline adaptive size.
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250);
        languageDialog.adView.setAdSize(adSize);
        // Clears earlier ad views so repeated calls do not stack banners.
        languageDialog.adContainer.removeAllViews();
        languageDialog.adContainer.addView(languageDialog.adView);

        // Set the AdListener and load the ad
        languageDialog.adView.setAdListener(new BannerAdListener(languageDialog));

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        languageDialog.adView.loadAd(adRequest);
        return;
      }
    }
  }
}
