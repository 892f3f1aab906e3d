package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.ads.InterstitialLoader;
import ui.adapter.FavouriteAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.config.AdState;
import app.ui.ShareBottomSheet;

import java.util.Objects;

/**
 * Click listener that switches on caseId: 0 opens the favourites screen from MainActivity, any
 * other value opens the options sheet for an item of a FavouriteAdapter list. target and extra are
 * cast per case, so they must match the caseId given.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final /* synthetic */ int caseId;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object extra;
    
    public ActionClickListener2(final Object target, final Object extra, final int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (caseId) {
            case 0:
            {
                final MainActivity mainActivity = (MainActivity)this.target;
                final Dialog dialog = (Dialog)this.extra;
                Objects.requireNonNull(mainActivity);
                // Set before any branch, so it stays true whether or not an ad is shown.
                AdState.skipNextAd = true;
                // On the third-click path the ad dismiss callback resets clickCount to 1; with no
                // ad loaded it advances as on other clicks.
                final int clickCount = AdState.clickCount;
                // Every third click shows the interstitial first, if one is loaded
                if (clickCount % 3 == 0) {
                    if (InterstitialLoader.interstitialAd != null) {
                        final Dialog dialog2 = new Dialog(mainActivity);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog2.setContentView(R.layout.loading_ad);
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.white);
                        dialog2.show();
                        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The one second delay keeps the loading dialog visible before the
                        // interstitial is shown; the runnable receives both dialogs so it can
                        // close them afterwards.
                        mainActivity.mainHandler.postDelayed(new InterstitialLoadRunnable(mainActivity, dialog2, dialog), 1000L);
                    }
                    else {
                        ++AdState.clickCount;
                        MainActivity.bottomNavigation.setVisibility(View.GONE);
                        mainActivity.toolbar.setVisibility(View.VISIBLE);
                        mainActivity.fragmentContainer.setVisibility(View.VISIBLE);
                        mainActivity.homeLayout.setVisibility(View.GONE);
                        dialog.dismiss();
                        mainActivity.mainHandler.postDelayed(new ShowFavouriteFragmentRunnable(mainActivity), 260L);
                    }
                }
                else {
                    // On even counts a new ad is requested ahead of time, so one may be ready by
                    // the next multiple of three; for example counts 2 and 4 load, 3 shows.
                    if (clickCount % 2 == 0) {
                        mainActivity.adManager.loadInterstitial(AdState.mainInterstitialAdId);
                    }
                    ++AdState.clickCount;
                    MainActivity.bottomNavigation.setVisibility(View.GONE);
                    mainActivity.toolbar.setVisibility(View.VISIBLE);
                    mainActivity.fragmentContainer.setVisibility(View.VISIBLE);
                    mainActivity.homeLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                    mainActivity.mainHandler.postDelayed(new ShowFavouriteFragmentOnMainRunnable(mainActivity), 260L);
                }
                break;
            }
            default:
            {
                final FavouriteAdapter deleteCallback = (FavouriteAdapter)this.target;
                final RecyclerView.ViewHolder itemHolder = (FavouriteAdapter.FavouriteViewHolder)this.extra;
                Objects.requireNonNull(deleteCallback);
                // The sheet gets the index and url of the tapped item; its actions work on that item.
                new ShareBottomSheet(itemHolder.getAdapterPosition(), deleteCallback.videos.get(itemHolder.getAdapterPosition()).url, deleteCallback.videos, null, deleteCallback, null, (Activity)deleteCallback.activity).show(((AppCompatActivity)deleteCallback.activity).getSupportFragmentManager(), "exampleBottomSheet");
                break;
            }
        }
    }
}
