/*
 * Handles clicks for two targets chosen by mode. In mode 0 a media list fragment switches to its
 * home page, with the click counter in AdState deciding whether a loaded interstitial is shown
 * first behind a loading dialog, whether the next one is preloaded, or neither; in any other mode
 * a video row opens the player with the host activity's video list.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import app.ads.InterstitialLoader;
import app.config.AdState;
import com.google.gson.Gson;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MediaActivity;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;

public final class AdOrPlayClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public AdOrPlayClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
        case 0:
            final MediaListFragment fragment = (MediaListFragment)target;
            // every third click shows a loaded interstitial; on other clicks every second one preloads the next
            int count = AdState.clickCount;
            // With no ad loaded the counter advances here too, so the next clicks preload one.
            if (count % 3 ==0){
                // The ad path hands over to ShowAdRunnable, posted one second after the dialog
                // appears, and does not advance the counter here.
                if (InterstitialLoader.interstitialAd != null) {
                Dialog dialog = new Dialog(fragment.context);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.loading_ad);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                new Handler(Looper.getMainLooper()).postDelayed(new ShowAdRunnable(fragment,dialog), 1000L);
                }
                else {
                    AdState.clickCount++;
                    // Shows the home page: loads it, records homeView as the current page, moves
                    // the pager to its first item and swaps the placeholder for the content view.
                    fragment.loadPage();
                    fragment.currentPage = fragment.homeView;
                    fragment.pager.setCurrentItem(0);
                    fragment.contentView.setVisibility(View.VISIBLE);
                    fragment.placeholderView.setVisibility(View.GONE);
                }

            }
            else {
                // Example: counts 2, 4 and 8 preload; 1, 5 and 7 only switch pages; 3 and 6 are
                // show turns.
                if (count % 2 == 0) {
                    fragment.interstitialLoader.loadInterstitial(AdState.mainInterstitialAdId);
                }

                AdState.clickCount ++;
                fragment.loadPage();
                fragment.currentPage = fragment.homeView;
                fragment.pager.setCurrentItem(0);
                fragment.contentView.setVisibility(View.VISIBLE);
                fragment.placeholderView.setVisibility(View.GONE);

                }
            break;
      default:
          MediaActivity.VideoAdapter.VideoViewHolder holder = (MediaActivity.VideoAdapter.VideoViewHolder)target;
        // Without extras on the host activity's intent the click does nothing.
        if (holder.adapter.host.getIntent().getExtras() != null) {
          Gson gson = new Gson();
          Intent intent = new Intent(holder.adapter.host, VideoPlayerActivity.class);
          intent.putExtra("jsondata", gson.toJson(holder.adapter.host.videos));
          // The player gets the host's full video list as JSON plus this row's adapter position.
          intent.putExtra("pos", holder.getAdapterPosition());
          holder.adapter.host.startActivity(intent);
        }
        break;
    }
  }
}
