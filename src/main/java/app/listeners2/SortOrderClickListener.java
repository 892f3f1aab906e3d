/*
 * Kind 0 needs a MainActivity and a Dialog; it goes back, then closes the dialog. Other kinds need
 * a VideoFragment and a SharedPreferences.Editor passed in the dialog slot. They store the
 * descending order and refresh the fragment's order buttons. The same constructor shape serves
 * both, so the casts depend on the kind.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.favourite.VideoFragment;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.Objects;

/** Kind 0 closes the settings screen; any other kind sets the video sort order to descending. */
public final class SortOrderClickListener implements View.OnClickListener {

  public final int kind;

  public final Object target;

  public final Object dialog;

  public SortOrderClickListener(Object target, Object dialog, int kind) {
    this.kind = kind;
    this.target = target;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) this.target;
        Dialog dialog = (Dialog) this.dialog;
        Objects.requireNonNull(activity);
        // Goes back, then the dialog is closed.
        activity.onBackPressed();
        dialog.dismiss();
        return;
      }
      default: {
        VideoFragment videoFragment = (VideoFragment) this.target;
        SharedPreferences.Editor editor =
            (SharedPreferences.Editor) this.dialog;
        Objects.requireNonNull(videoFragment);
        // These are the keys AscSortClickListener writes with ascending values, so the two
        // listeners overwrite each other's choice.
        editor.putString("mColorAscDesc", "ivDesc");
        editor.putString("mSortAscDesc", "Desc");
        editor.apply();
        // The buttons refresh only after apply(), so they match the order just stored.
        videoFragment.updateAscDescButtons();
        return;
      }
    }
  }
}
