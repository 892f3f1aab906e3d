/*
 * Three kinds of click are handled. Kind 0 dismisses a DownloadsFragment's delete dialog and
 * serves as the Cancel button that DeleteDialogClickListener attaches. Kind 1 selects the monthly
 * plan on IAP_Activity and restyles both plan cards. Any other kind opens the Veoh site dialog on
 * MainActivity. Each kind casts owner to its own type.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.IAP_Activity;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class DialogDismissTabClickListener implements View.OnClickListener {
  public final int kind;
  
  public final Object owner;
  
  public DialogDismissTabClickListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View paramView) {
    TextView textView;
    switch (this.kind) {
      default: {
        MainActivity activity = (MainActivity)this.owner;
        activity.showSiteDialog("Veoh");
        return;
      }
      case 1: {
        IAP_Activity activity = (IAP_Activity)this.owner;
        // DeleteAllClickListener kind 1 reads this flag to choose monthlyId over yearlyId at
        // purchase time.
        activity.monthlySelected = Boolean.valueOf(true);
        activity.binding.monthlyCard.setBackground(activity.getResources().getDrawable(R.drawable.ic_red_rect));
        textView = activity.binding.monthlyPrice;
        textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
        activity.binding.monthlyTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
        activity.binding.monthlyDesc.setTextColor(ContextCompat.getColor(activity, R.color.black));
        // The yearly card gets the opposite styling, with a gray background and unselectBlack
        // text; DownloadFolderClickListener kind 1 applies the reverse.
        activity.binding.yearlyCard.setBackground(activity.getResources().getDrawable(R.drawable.ic_gray_rect));
        activity.binding.yearlyPrice.setTextColor(ContextCompat.getColor(activity, R.color.unselectBlack));
        activity.binding.yearlyTitle.setTextColor(ContextCompat.getColor(activity, R.color.unselectBlack));
        activity.binding.yearlyDesc.setTextColor(ContextCompat.getColor(activity, R.color.unselectBlack));
        return;
      }
      case 0:
        break;
    } 
    DownloadsFragment downloadsFragment = (DownloadsFragment)this.owner;
    downloadsFragment.deleteDialog.dismiss();
  }
}
