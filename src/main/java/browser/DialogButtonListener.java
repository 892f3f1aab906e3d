package browser;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Continue on the disclaimer dialog (kind 1): stores "ok" under chk_disc, which MainActivity checks
 * before showing the disclaimer again, and closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(MainActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Stored in the "disclaimer" prefs file. apply writes in the background, so the dialog
        // closes without waiting.
        SharedPreferences.Editor editor = activity.getSharedPreferences("disclaimer", Context.MODE_PRIVATE).edit();
        editor.putString("chk_disc", "ok");
        editor.apply();
        dialog.dismiss();
    }
}
