/*
 * Replaces the fragment in flFragment with MainActivity's favourite fragment, tagged "favourite".
 * commit() schedules the transaction rather than running it at once.
 */
package app.listeners2;

import androidx.fragment.app.FragmentTransaction;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class ShowFavouriteFragmentOnMainRunnable implements Runnable {
  public final  MainActivity activity;

  public ShowFavouriteFragmentOnMainRunnable(MainActivity mainActivity) {
    this.activity = mainActivity;

  }

  @Override
  public final void run() {
    FragmentTransaction transaction = this.activity.fragmentManager.beginTransaction();
    transaction.replace(R.id.flFragment, this.activity.favouriteFragment, "favourite");
    transaction.commit();
  }
}
