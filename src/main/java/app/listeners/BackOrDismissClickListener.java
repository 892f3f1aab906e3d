/*
 * Runs one of two click actions picked by mode: mode 0 sends a back press to the media list
 * fragment's activity, and any other mode dismisses the target as a Dialog, so the target must be
 * one.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class BackOrDismissClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public BackOrDismissClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
          MediaListFragment fragment = (MediaListFragment)target;
          fragment.getActivity().onBackPressed();
          break;
      default:
          ((Dialog) target).dismiss();
          break;
    }
  }
}
