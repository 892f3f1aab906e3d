/*
 * Handles the size option in Favourite's sort dialog. It records ivSize as the highlighted field
 * button, sets the paired labels through LabelHelper and has Favourite recolour the field buttons
 * for the new choice.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import helpers.LabelHelper;
import com.jalvotia.hdvideoplayer.activities.Favourite;

/**
 * Chooses size as the sort field: shows Small on one label and saves Large with the sort keys
 * through LabelHelper.
 */
public final class SmallSizeSortClickListener implements View.OnClickListener {
  public final  Favourite favourite;

  public final TextView imageSize;

  public final Dialog dialog;

  public final SharedPreferences.Editor editor;

  public final TextView ivSize;

  public SmallSizeSortClickListener(Favourite favourite, SharedPreferences.Editor editor, TextView imageSize, TextView ivSize, Dialog dialog) {
    this.favourite = favourite;
    this.editor = editor;
    this.imageSize = imageSize;
    this.ivSize = ivSize;
    this.dialog = dialog;

  }

  @Override
  public final void onClick(View view) {
    // putString only stages the value; it is written only when apply or commit later runs on this
    // editor.
    this.editor.putString("mColorSortOption", "ivSize");
    this.imageSize.setText("Small");

    LabelHelper.setTextAndPutString(
            this.ivSize,
            "Large",
            this.editor,
            "mSortOption",
            "mSortSize");
    // Recolouring comes after every value is set, so the field buttons show size as chosen.
    this.favourite.applySortFieldColors(this.dialog);
  }
}
