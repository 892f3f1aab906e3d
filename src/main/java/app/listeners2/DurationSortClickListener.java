/*
 * Handles the duration option in Favourite's sort dialog. It records ivDuration as the highlighted
 * field button, sets the paired labels and lets Favourite recolour the field buttons to match the
 * stored choice.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;
import com.jalvotia.hdvideoplayer.activities.Favourite;

/**
 * Chooses duration as the sort field: shows Short on one label and saves Long with the sort keys
 * through LabelHelper.
 */
public final class DurationSortClickListener implements View.OnClickListener {
  public final  Favourite favourite;

  public final TextView imageSize;

  public final Dialog dialog;

  public final SharedPreferences.Editor editor;

  public final TextView ivSize;

  public DurationSortClickListener(Favourite favourite, SharedPreferences.Editor editor, TextView imageSize, TextView ivSize, Dialog dialog) {
    this.favourite = favourite;
    this.editor = editor;
    this.imageSize = imageSize;
    this.ivSize = ivSize;
    this.dialog = dialog;

  }

  @Override
  public final void onClick(View view) {
    // putString only stages the value on the editor; it is written only when apply or commit later
    // runs on the same editor.
    this.editor.putString("mColorSortOption", "ivDuration");
    this.imageSize.setText("Short");

    LabelHelper.setTextAndPutString(
            this.ivSize,
            "Long",
            this.editor,
            "mSortOption",
            "mSortDuration");
    // Recolouring runs last, after the option and labels are set, so the buttons reflect the new
    // choice.
    this.favourite.applySortFieldColors(this.dialog);
  }
}
