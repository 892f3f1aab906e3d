/*
 * Click handler behind the main screen's back action, with three outcomes. Off the root screen, it
 * returns home and restarts the activity. On the root screen, while the download service runs, it
 * shows an exit confirmation dialog. Otherwise it falls through to the activity's normal back
 * handling.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import listeners.ContinueClickListener;
import app.ui2.ServiceChecker;
import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class BackPressDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackPressDialogClickListener(MainActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.isRootScreen) {
            mainActivity.showHomeScreen();
            mainActivity.restartActivity();
        } else if (ServiceChecker.isServiceRunning(DownloadManager.class, mainActivity.getApplicationContext())) {
            Dialog dialog = new Dialog(mainActivity);
            dialog.setContentView(R.layout.dialogexit);
            // Not cancelable, so only its three wired buttons close the dialog.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnexitoutside).setOnClickListener(new DialogActionClickListener(mainActivity, dialog, 1));
            dialog.findViewById(R.id.closedialog).setOnClickListener(new DialogActionListener(dialog, 1));
            dialog.findViewById(R.id.btncontinueoutside).setOnClickListener(new ContinueClickListener(dialog));
            // Clears the default window background so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } else {
            mainActivity.onBackPressed();
        }
    }
}
