/*
 * Does the same as ShowFavouriteFragmentOnMainRunnable: the activity's favourite fragment replaces
 * whatever is in flFragment under tag "favourite", and commit() schedules the change.
 */
package app.listeners2;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class ShowFavouriteFragmentRunnable implements Runnable {
  public final  MainActivity activity;

  public ShowFavouriteFragmentRunnable(MainActivity mainActivity) {
    this.activity = mainActivity;

  }

  @Override
  public final void run() {
    MainActivity activity = this.activity;
    androidx.fragment.app.FragmentManager fragmentManager = activity.fragmentManager;
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.flFragment, activity.favouriteFragment, "favourite");
    transaction.commit();
  }
}
