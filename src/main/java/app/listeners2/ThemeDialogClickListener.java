/*
 * Kind 0 builds and shows the theme dialog, with its radio button preset from
 * ThemeManager.themeNo. The OK and Cancel buttons are wired through ActionClickListener and
 * DetailsOrDismissClick. Kind 1 needs a Dialog and dismisses it, and other kinds need a PlayVideo
 * and go back in it. The target type depends on kind, so each branch casts it differently.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.ThemeManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.PlayVideo;

/** Kind 0 opens the theme dialog, kind 1 dismisses a dialog, any other kind goes back in the player. */
public final class ThemeDialogClickListener implements View.OnClickListener {

  public final int kind;

  public final Object target;

  public ThemeDialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) this.target;
        final String system_default = activity.getString(R.string.sys_def);
        final String light = activity.getString(R.string.light);
        final String dark = activity.getString(R.string.dark);
        // A one-element array so ThemeRadioListener can record the choice and the OK listener can
        // read it later; it starts at the current theme, so OK without a new choice keeps it.
        final int[] selectedItem = {ThemeManager.themeNo};

        View dialogView =
            activity.getLayoutInflater().inflate(R.layout.custom_theme_dialog, null);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_radio_group);
        Button dialogOkButton = dialogView.findViewById(R.id.dialog_ok_button);
        Button dialogCancelButton = dialogView.findViewById(R.id.dialog_cancel_button);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.myDialogAccent);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();

        dialogTitle.setText(R.string.dark_theme);

        // themeNo 0, 1 and 2 map to system default, light and dark. Any other value leaves no
        // radio button checked.
        switch (ThemeManager.themeNo) {
            case 0:
                radioGroup.check(R.id.radio_system_default);
                break;
            case 1:
                radioGroup.check(R.id.radio_light_mode);
                break;
            case 2:
                radioGroup.check(R.id.radio_dark_mode);
                break;
        }

        // ThemeRadioListener writes into the same array that ActionClickListener reads when OK is
        // pressed.
        radioGroup.setOnCheckedChangeListener(new ThemeRadioListener(selectedItem));


        // ActionClickListener kind 1 receives the activity, the selection array and the dialog, so
        // it can act on the chosen theme.
        dialogOkButton.setOnClickListener(
            new ActionClickListener(
                activity,
                selectedItem,
                dialog,
                1));

        // Cancel is handled by DetailsOrDismissClick kind 0 with this dialog, so the selection
        // array is not passed to it.
        dialogCancelButton.setOnClickListener(
            new DetailsOrDismissClick(dialog, 0));

        dialog.show();
        return;
      }
      case 1: {
        // For this kind the constructor target must be a Dialog.
        Dialog dialog = (Dialog) this.target;
        dialog.dismiss();
        return;
      }
      default: {
        // For kinds other than 0 and 1 the target must be a PlayVideo.
        PlayVideo playVideo = (PlayVideo) this.target;
        playVideo.onBackPressed();
        return;
      }
    }
  }
}
