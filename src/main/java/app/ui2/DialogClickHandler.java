package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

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

/**
 * The kind value selects the action: 0 confirms a rename, 1 dismisses a dialog, and any other
 * value builds the full-screen menu dialog.
 */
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
        String user = renameDialog.input.getText().toString();
        // Appending a timestamp to the name keeps each renamed file unique, for example
        // "clip_20240101_120000".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String time = dateFormat.format(new Date());
        // The typed name is cut to 80 characters before the 16-character suffix, so the result is
        // at most 97 characters.
        if (user.length() > 80) {
          user = user.substring(0, Math.min(user.length(), 80));
        }
        renameDialog.onRename(user + "_" + time);
        renameDialog.dialog.dismiss();
        renameDialog.dialog.dismiss();
        break;
      case 1:
        Dialog dialog = (Dialog) this.target;
        dialog.dismiss();
        break;
      default:
        MainActivity main_activity = (MainActivity) this.target;
        ContentBinding binding = ContentBinding.inflate(LayoutInflater.from(main_activity));
        // The binding is stored on the activity before any listener is attached, so every listener
        // reads this same layout.
        main_activity.consentForm = binding;
        Dialog dialog1 = new Dialog(main_activity);
        dialog1.setContentView(main_activity.consentForm.rootLayout);
        // A value of -1 is MATCH_PARENT, so the dialog fills the screen in both dimensions.
        dialog1.getWindow().setLayout(-1,-1);
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The frame container in this layout becomes the activity's native ad container, replacing
        // any earlier one.
        main_activity.nativeAdContainer = main_activity.consentForm.frameContainer;
        // The card and divider are shown only when the stored consent string marks GDPR as
        // applying (1); a missing value counts as 0.
        if (PreferenceManager.getDefaultSharedPreferences(main_activity)
          .getInt("IABTCF_gdprApplies", 0) == 1) {
          main_activity.consentForm.cardLayout.setVisibility(View.VISIBLE);
          main_activity.consentForm.divider.setVisibility(View.VISIBLE);
        } else {
          main_activity.consentForm.cardLayout.setVisibility(View.GONE);
          main_activity.consentForm.divider.setVisibility(View.GONE);
        }
        main_activity.consentForm.topLayout.setOnClickListener(new ThemeDialogClickListener(main_activity, 0));

        SharedPreferences preferences = main_activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String language = preferences.getString("Language", "English");
        // For right-to-left languages the back icon is swapped for the flipped drawable, matched
        // as a substring of the stored language name.
        if(language.contains("Hebrew") || language.contains("Persian") || language.contains("Arabic")) {
          main_activity.consentForm.iconView.setImageResource(R.drawable.ic_back_opt);
        }

        main_activity.consentForm.iconView.setOnClickListener(new ThemeDialogClickListener(dialog1, 1));

        main_activity.consentForm.footerLayout.setOnClickListener(new InterstitialClickListener(main_activity, dialog1));

        main_activity.consentForm.headerLayout.setOnClickListener(new UrlTabAdGate(main_activity, dialog1));
        main_activity.consentForm.centerLayout.setOnClickListener(new FeedbackClickListener(main_activity,1));
        main_activity.consentForm.panelLayout.setOnClickListener(new SettingsItemClickListener(main_activity,1));
        main_activity.consentForm.badgeLayout.setOnClickListener(new ShareClickListener(main_activity,0));
        main_activity.consentForm.rowLayout.setOnClickListener(new ShareSiteClick(main_activity,1));
        main_activity.consentForm.itemLayout.setOnClickListener(new MainClickListener(main_activity, 1));
        main_activity.consentForm.cardLayout.setOnClickListener(new MainMenuClickListener(main_activity,1));
        main_activity.consentForm.leftLayout.setOnClickListener(new AdGatedMainDismiss(main_activity, dialog1));
        main_activity.consentForm.rightLayout.setOnClickListener(new ActionClickListener2(main_activity, dialog1, 0));
        main_activity.consentForm.bottomLayout.setOnClickListener(new AdGateClickListener(main_activity, dialog1, 0));
        main_activity.consentForm.overlayLayout.setOnClickListener(new VideoTabAdGate(main_activity, dialog1));
        dialog1.show();
        break;
    }
  }
}
