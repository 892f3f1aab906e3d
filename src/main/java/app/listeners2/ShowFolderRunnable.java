/*
 * Kind 0 puts MainActivity's folder fragment into flFragment under tag "folder".
 * AdGateClickListener posts this 260 ms after selecting the Folder tab. Other kinds write the
 * favourite video list back through the fragment's database DAO.
 */
package app.listeners2;

import app.favourite.FavouriteFragment;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

/** Kind 0 shows the folder fragment; any other kind hands the favourite video list to the database. */
public final class ShowFolderRunnable implements Runnable {

  public final int kind;

  public final Object target;

  public ShowFolderRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        MainActivity activity = (MainActivity) this.target;
        androidx.fragment.app.FragmentManager fragmentManager = activity.fragmentManager;
        androidx.fragment.app.FragmentTransaction transaction =
            fragmentManager.beginTransaction();
        transaction.replace(
            R.id.flFragment,
            activity.folderFragment,
            "folder");
        transaction.commit();
        return;
      }
      default: {
        ((FavouriteFragment) this.target)
            .database.videoDao().updateAll(FavouriteFragment.videoList);
        return;
      }
    }
  }
}
