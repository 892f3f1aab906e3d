/*
 * Stores the ascending sort order under two keys, one naming the highlighted button and one naming
 * the order, and applies them. Favourite then recolours the order buttons in the dialog to match.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.Favourite;

public final class AscSortClickListener implements View.OnClickListener {
  public final Favourite favourite;

  public final Dialog dialog;

  public final SharedPreferences.Editor editor;

  public AscSortClickListener(Favourite favourite, SharedPreferences.Editor editor, Dialog dialog) {
    this.favourite = favourite;
    this.editor = editor;
    this.dialog = dialog;

  }

  @Override
  public final void onClick(View view) {
    editor.putString("mColorAscDesc", "ivAsc");
    editor.putString("mSortAscDesc", "Asc");
    editor.apply();
    this.favourite.applySortOrderColors(dialog);
  }
}
