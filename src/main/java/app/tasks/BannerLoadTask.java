package app.tasks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.config.AdState;
import app.listeners.AdLoadListener;
import app.listeners.DownloadQueueFragment;

/**
 * Posted on the in-progress list's banner container once it is laid out (kind 1): fills it with an
 * inline adaptive banner as wide as the container; a failed load hides the banner's row.
 */
public final class BannerLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public BannerLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DownloadQueueFragment sheet = (DownloadQueueFragment) target;
        // A fragment detached by the time this runs gets no banner.
        if (sheet.getActivity() == null) {
            return;
        }
        float density = sheet.getResources().getDisplayMetrics().density;
        // Pixels to dp, as the ad size wants: a 1080 px container at density 2.75 gives 392 dp.
        int width = (int) (sheet.adContainer.getWidth() / density);
        sheet.adView = new AdView(sheet.getActivity());
        sheet.adView.setAdUnitId(AdState.mainBannerAdId);
        // 250 dp is the banner's maximum height.
        sheet.adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(width, 250));
        sheet.adView.setAdListener(new AdLoadListener(sheet));
        // Any earlier banner is removed so the container holds one.
        sheet.adContainer.removeAllViews();
        sheet.adContainer.addView(sheet.adView);
        sheet.adView.loadAd(new AdRequest.Builder().build());
    }
}
