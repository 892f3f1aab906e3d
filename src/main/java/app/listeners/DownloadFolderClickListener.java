package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.favourite.FolderVideoFragment;

import java.io.File;
import java.util.Objects;

/**
 * Shared click listener; kind selects the action and owner must be of the type that branch casts
 * to.
 */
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
    BottomNavigationView bottomNavigationView;
    FolderVideoFragment sortFragment;
    MainActivity mainActivity;
    IAP_Activity iAP_Activity;
    switch (this.kind) {
      // Kinds other than 0, 1 and 2 close the sort dialog of a FolderVideoFragment owner.
      default:
        sortFragment = (FolderVideoFragment)this.owner;
        sortFragment.sortDialog.dismiss();
        return;
      case 2:
        mainActivity = (MainActivity)this.owner;
        bottomNavigationView = MainActivity.bottomNavigation;
        mainActivity.showSiteDialog("Likee");
        return;
      // Mirror of the monthly selection: sets monthlySelected to false and highlights the yearly
      // card instead.
      case 1:
        iAP_Activity = (IAP_Activity)this.owner;
        iAP_Activity.monthlySelected = Boolean.valueOf(false);
        iAP_Activity.binding.monthlyCard.setBackground(iAP_Activity.getResources().getDrawable(R.drawable.ic_gray_rect));
        textView = iAP_Activity.binding.monthlyPrice;
        Object lock = d0.a_2.a;
        textView.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.unselectBlack));
        iAP_Activity.binding.monthlyTitle.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.unselectBlack));
        iAP_Activity.binding.monthlyDesc.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.unselectBlack));
        iAP_Activity.binding.yearlyCard.setBackground(iAP_Activity.getResources().getDrawable(R.drawable.ic_red_rect));
        iAP_Activity.binding.yearlyPrice.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.black));
        iAP_Activity.binding.yearlyTitle.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.black));
        iAP_Activity.binding.yearlyDesc.setTextColor(d0.a_2.d_2.a(iAP_Activity, R.color.black));
        return;
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    int i = DownloadsFragment.DEFAULT_INDEX;
    Objects.requireNonNull(downloadsFragment);
    // Downloads public directory plus the app's download subfolder name, e.g.
    // "Download/<app_download>".
    file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
        + "/" + downloadsFragment.getString(R.string.app_download));
    intent = new Intent();
    intent.setAction("android.intent.action.GET_CONTENT");
    intent.setDataAndType(FileProvider.getUriForFile(downloadsFragment.requireContext(), downloadsFragment.requireContext().getPackageName() + ".provider", file), "video/*");
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
    intent.setFlags(268435456);
    downloadsFragment.startActivity(intent);
  }
}
