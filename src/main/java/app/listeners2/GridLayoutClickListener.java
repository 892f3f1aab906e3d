/*
 * Switches the favourite list to grid mode by storing ivGrid as the highlighted layout button and
 * "2" under mFlag. It applies both, then has Favourite recolour the layout buttons in the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.Favourite;

public final class GridLayoutClickListener implements View.OnClickListener {
  public final  Favourite favourite;

  public final Dialog dialog;

  public final SharedPreferences.Editor editor;

  public GridLayoutClickListener(Favourite favourite, SharedPreferences.Editor editor, Dialog dialog) {
    this.favourite = favourite;
    this.editor = editor;
    this.dialog = dialog;

  }

  @Override
  public final void onClick(View view) {
    editor.putString("mColorLayout", "ivGrid");
    editor.putString("mFlag", "2");
    editor.apply();
    this.favourite.applyViewModeColors(dialog);
  }
}
