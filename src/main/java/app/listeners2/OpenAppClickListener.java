/*
 * Click handler that builds and shows a new dialog on every click. It wires the cancel button to a
 * ThemeDialogClickListener of type 1. The open button gets an AppLauncherClickListener, which
 * receives the activity, the stored site name and this dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.Objects;

public final class OpenAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String siteName;

    public OpenAppClickListener(MainActivity activity, String siteName) {
        this.activity = activity;
        this.siteName = siteName;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);

        // Create and configure the dialog
        Dialog openAppDialog = new Dialog(mainActivity);
        openAppDialog.setContentView(R.layout.custom_open_app_dialog);
        Button btnOpen = openAppDialog.findViewById(R.id.btn_open);
        // The window spans the full width and wraps its height, and its transparent background
        // leaves only the layout's own drawing visible.
        openAppDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-cancelable dialog ignores the back key and outside touches, so only the button
        // listeners can close it.
        openAppDialog.setCancelable(false);
        openAppDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Set click listener for cancel button
        openAppDialog.findViewById(R.id.btnCancel).setOnClickListener(new ThemeDialogClickListener(openAppDialog, 1));

        // Set click listener for open button
        btnOpen.setOnClickListener(new AppLauncherClickListener(mainActivity, siteName, openAppDialog));

        openAppDialog.show();
    }
}
