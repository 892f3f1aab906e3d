/*
 * One click listener serves four owners, and the kind given to the constructor picks which. Kind 0
 * resets a DownloadsFragment after its delete-all dialog is confirmed. Kind 1 starts a purchase on
 * an IAP_Activity, and kind 2 opens the IMDb site dialog on MainActivity. Any other kind performs
 * back on a VideoPlayerActivity. The owner is cast to the type its kind implies, so a mismatched
 * pair throws ClassCastException on click.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.VideoPlayerActivity;

import java.io.File;

public final class DeleteAllClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object owner;
  
  public DeleteAllClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View paramView) {
    String productId;
    boolean bool;
    switch (this.kind) {
      default: {
        VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity)this.owner;
        videoPlayerActivity.onBackPressed();
        return;
      }
      case 2: {
        MainActivity mainActivity = (MainActivity)this.owner;
        mainActivity.showSiteDialog("IMDb");
        return;
      }
      case 1: {
        IAP_Activity iAP_Activity = (IAP_Activity)this.owner;
        // Unboxing throws NullPointerException if monthlySelected was never set; true picks
        // monthlyId, false picks yearlyId.
        bool = iAP_Activity.monthlySelected.booleanValue();
        if (bool) {
          productId = iAP_Activity.monthlyId;
        } else {
          productId = iAP_Activity.yearlyId;
        } 
        iAP_Activity.settingsPlayer.launchPurchase(iAP_Activity, productId);
        return;
      }
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    // The size is read before clear() so the adapter learns how many rows, starting at position 0,
    // were removed; after clear() it would be 0.
    int count = downloadsFragment.selectedItems.size();
    downloadsFragment.selectedItems.clear();
    // Builds the Downloads/<app_download> path under public external storage; scanFolder runs only
    // when that path exists as a directory.
    File file = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
        + "/" + downloadsFragment.getString(R.string.app_download))));
    if (file.isDirectory())
      downloadsFragment.scanFolder(file); 
    downloadsFragment.recyclerView.getAdapter().notifyItemRangeRemoved(0, count);
    // parentFragment must be a HomeFragment, or this cast throws.
    HomeFragment homeFragment = (HomeFragment)downloadsFragment.parentFragment;
    homeFragment.refresh();
    downloadsFragment.emptyView.setVisibility(View.VISIBLE);
    // fab is static on HomeFragment, so hiding and disabling it acts on the one shared button.
    HomeFragment.fab.setVisibility(View.GONE);
    HomeFragment.fab.setEnabled(false);
    downloadsFragment.headerView.setVisibility(View.GONE);
    // This is the dialog DeleteDialogClickListener kind 0 stored on the fragment; it is closed
    // only after the list and views are updated.
    downloadsFragment.deleteDialog.dismiss();
  }
}
