/*
 * Closes the dialog it was built with when clicked; the activity argument is not kept.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
