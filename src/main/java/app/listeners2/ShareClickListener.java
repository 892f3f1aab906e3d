/*
 * Click handler that dispatches on actionType. A value of 0 shares a text message with the app's
 * store link through a chooser. A value of 1 closes MainActivity's delete dialog. Any other value
 * dismisses the host itself.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Must be a MainActivity for types 0 and 1, and a Dialog for every other type.
     */
    public final Object host;
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.host;
                // The extra text is the share_text string followed directly by the link with no
                // separator. The text/plain type offers any app that accepts plain text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND); shareIntent.setType("text/plain"); shareIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name_title)); shareIntent.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=com.jalvotia.hdvideoplayer\n\n");
                mainActivity.startActivity(Intent.createChooser(shareIntent, "Share with..."));
                break;
            }
            case 1: {
                ((MainActivity) this.host).deleteDialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = (Dialog) this.host; dialog.dismiss();
                break;
            }
        }
    }


    public ShareClickListener(Object host, int actionType) {
        this.host = host;
        this.actionType = actionType;
    }
}
