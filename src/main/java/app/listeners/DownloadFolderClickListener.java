/*
 * Clicks are routed by kind. Kind 0 asks the system for an app that can get a video from a
 * DownloadsFragment's download folder. Kind 1 selects the yearly plan on IAP_Activity, kind 2
 * opens the Likee site dialog on MainActivity, and other kinds dismiss a FolderVideoFragment's
 * sort dialog. Kind 1 is the reverse of DialogDismissTabClickListener kind 1: it sets
 * monthlySelected to false and swaps the red and gray card styles. A later purchase through
 * DeleteAllClickListener kind 1 then uses the yearly id.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.favourite.FolderVideoFragment;

import java.io.File;

public final class DownloadFolderClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object owner;
  
  public DownloadFolderClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View paramView) {
    TextView textView;
    File file;
    Intent intent;
    FolderVideoFragment sortFragment;
    MainActivity mainActivity;
    IAP_Activity iapActivity;
    switch (this.kind) {
      // Kinds other than 0, 1 and 2 close the sort dialog of a FolderVideoFragment owner.
      default:
        sortFragment = (FolderVideoFragment)this.owner;
        sortFragment.sortDialog.dismiss();
        return;
      case 2:
        mainActivity = (MainActivity)this.owner;
        mainActivity.showSiteDialog("Likee");
        return;
      case 1:
        iapActivity = (IAP_Activity)this.owner;
        iapActivity.monthlySelected = Boolean.valueOf(false);
        iapActivity.binding.monthlyCard.setBackground(iapActivity.getResources().getDrawable(R.drawable.ic_gray_rect));
        textView = iapActivity.binding.monthlyPrice;
        textView.setTextColor(ContextCompat.getColor(iapActivity, R.color.unselectBlack));
        iapActivity.binding.monthlyTitle.setTextColor(ContextCompat.getColor(iapActivity, R.color.unselectBlack));
        iapActivity.binding.monthlyDesc.setTextColor(ContextCompat.getColor(iapActivity, R.color.unselectBlack));
        iapActivity.binding.yearlyCard.setBackground(iapActivity.getResources().getDrawable(R.drawable.ic_red_rect));
        iapActivity.binding.yearlyPrice.setTextColor(ContextCompat.getColor(iapActivity, R.color.black));
        iapActivity.binding.yearlyTitle.setTextColor(ContextCompat.getColor(iapActivity, R.color.black));
        iapActivity.binding.yearlyDesc.setTextColor(ContextCompat.getColor(iapActivity, R.color.black));
        return;
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    // This is the same Downloads/<app_download> path that DeleteAllClickListener rescans.
    file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
        + "/" + downloadsFragment.getString(R.string.app_download));
    intent = new Intent();
    intent.setAction(Intent.ACTION_GET_CONTENT);
    // The folder becomes a content URI via the FileProvider with authority package name plus
    // .provider. getUriForFile throws IllegalArgumentException when that provider's paths do not
    // cover the folder, and requireContext throws IllegalStateException when the fragment is
    // detached.
    intent.setDataAndType(FileProvider.getUriForFile(downloadsFragment.requireContext(), downloadsFragment.requireContext().getPackageName() + ".provider", file), "video/*");
    // setFlags replaces any earlier flags instead of adding to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    downloadsFragment.startActivity(intent);
  }
}
