/*
 * Runs one of two click actions by mode: mode 0 triggers a back press on the downloads fragment's
 * activity, and any other mode opens a fixed web page from the main activity through an
 * ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/*
  BACK ON HEADER AND MENU ITEM FOR OPENING WEBSITE
 */

public final class BackOrOpenWebsiteClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;

  public BackOrOpenWebsiteClickListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:

        DownloadsFragment fragment = (DownloadsFragment)target;

        fragment.getActivity().onBackPressed();

        break;
      default:
          MainActivity screen = (MainActivity)target;
          // With no app to handle the intent, startActivity throws ActivityNotFoundException, a
          // RuntimeException, which is only logged here.
          try {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("http://www.appmaker.example/"));
              screen.startActivity(intent);
          } catch (RuntimeException e) {
              e.printStackTrace();
          }

        break;
    }
  }
}
