/*
 * One click listener whose behaviour is chosen by kind. Kind 0 confirms a RenameDialog by passing
 * the typed name plus a timestamp to onRename. Kind 1 dismisses a plain Dialog. Any other value
 * builds and shows a full-screen menu dialog for a MainActivity. target must be the type that the
 * chosen kind casts it to, or onClick throws ClassCastException. The menu path stores its binding
 * and ad container on the activity and gives each row its own listener before showing the dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ContentBinding;

import app.listeners.SettingsItemClickListener;

import app.listeners2.ActionClickListener2;
import app.listeners2.AdGateClickListener;
import app.listeners2.AdGatedMainDismiss;
import app.listeners2.FeedbackClickListener;
import app.listeners2.InterstitialClickListener;
import app.listeners2.MainClickListener;
import app.listeners2.MainMenuClickListener;
import app.listeners2.ShareClickListener;
import app.listeners2.ShareSiteClick;
import app.listeners2.ThemeDialogClickListener;
import app.listeners2.UrlTabAdGate;
import app.listeners2.VideoTabAdGate;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DialogClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object target;

public DialogClickHandler (Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        RenameDialog renameDialog = (RenameDialog) this.target;
        String typedName = renameDialog.input.getText().toString();
        // The timestamp is always 15 characters (8 date digits, an underscore, 6 time digits).
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String time = dateFormat.format(new Date());
        // Names longer than 80 characters are cut. Example: a 100-character name keeps its first
        // 80, so onRename receives 80 + 1 + 15 = 96 characters.
        if (typedName.length() > 80) {
          typedName = typedName.substring(0, Math.min(typedName.length(), 80));
        }
        renameDialog.onRename(typedName + "_" + time);
        renameDialog.dialog.dismiss();
        renameDialog.dialog.dismiss();
        break;
      case 1:
        Dialog dialog = (Dialog) this.target;
        dialog.dismiss();
        break;
      default:
        // Every kind other than 0 or 1 lands here, so target must then be a MainActivity.
        MainActivity mainActivity = (MainActivity) this.target;
        ContentBinding binding = ContentBinding.inflate(LayoutInflater.from(mainActivity));
        // Every click inflates a fresh binding and replaces the one the activity held before.
        mainActivity.menuBinding = binding;
        Dialog menuDialog = new Dialog(mainActivity);
        menuDialog.setContentView(mainActivity.menuBinding.rootLayout);
        // The window fills the screen and has a transparent background, so only the inflated
        // layout's own drawing is visible.
        menuDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The activity keeps a reference to this menu's frame container, replaced on each open.
        mainActivity.nativeAdContainer = mainActivity.menuBinding.frameContainer;
        // cardLayout and its divider show only when the stored int is exactly 1. A missing key
        // reads as 0 and hides both.
        if (PreferenceManager.getDefaultSharedPreferences(mainActivity)
          .getInt("IABTCF_gdprApplies", 0) == 1) {
          mainActivity.menuBinding.cardLayout.setVisibility(View.VISIBLE);
          mainActivity.menuBinding.divider.setVisibility(View.VISIBLE);
        } else {
          mainActivity.menuBinding.cardLayout.setVisibility(View.GONE);
          mainActivity.menuBinding.divider.setVisibility(View.GONE);
        }
        mainActivity.menuBinding.topLayout.setOnClickListener(new ThemeDialogClickListener(mainActivity, 0));

        SharedPreferences preferences = mainActivity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String language = preferences.getString("Language", "English");
        // contains matches any stored language string that includes one of these words. The
        // default English keeps the original icon.
        if(language.contains("Hebrew") || language.contains("Persian") || language.contains("Arabic")) {
          mainActivity.menuBinding.iconView.setImageResource(R.drawable.ic_back_opt);
        }

        // The icon listener receives the dialog itself, while the top layout's listener receives
        // the activity.
        mainActivity.menuBinding.iconView.setOnClickListener(new ThemeDialogClickListener(menuDialog, 1));

        mainActivity.menuBinding.footerLayout.setOnClickListener(new InterstitialClickListener(mainActivity, menuDialog));

        mainActivity.menuBinding.headerLayout.setOnClickListener(new UrlTabAdGate(mainActivity, menuDialog));
        mainActivity.menuBinding.centerLayout.setOnClickListener(new FeedbackClickListener(mainActivity,1));
        mainActivity.menuBinding.panelLayout.setOnClickListener(new SettingsItemClickListener(mainActivity,1));
        mainActivity.menuBinding.badgeLayout.setOnClickListener(new ShareClickListener(mainActivity,0));
        mainActivity.menuBinding.rowLayout.setOnClickListener(new ShareSiteClick(mainActivity,1));
        mainActivity.menuBinding.itemLayout.setOnClickListener(new MainClickListener(mainActivity, 1));
        mainActivity.menuBinding.cardLayout.setOnClickListener(new MainMenuClickListener(mainActivity,1));
        mainActivity.menuBinding.leftLayout.setOnClickListener(new AdGatedMainDismiss(mainActivity, menuDialog));
        mainActivity.menuBinding.rightLayout.setOnClickListener(new ActionClickListener2(mainActivity, menuDialog, 0));
        mainActivity.menuBinding.bottomLayout.setOnClickListener(new AdGateClickListener(mainActivity, menuDialog, 0));
        mainActivity.menuBinding.overlayLayout.setOnClickListener(new VideoTabAdGate(mainActivity, menuDialog));
        // The dialog is shown only after every row has its listener, so no row can be tapped
        // before it is wired.
        menuDialog.show();
        break;
    }
  }
}
