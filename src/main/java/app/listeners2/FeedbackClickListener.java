/*
 * Click handler for MainActivity with two behaviours picked by actionType. A value of 0 closes the
 * rename dialog. Any other value opens an email chooser prefilled with a feedback subject and a
 * short device report.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import java.util.Objects;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public FeedbackClickListener(MainActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // The dialog window is asked to keep the soft keyboard hidden before the dialog is
                // dismissed.
                mainActivity.renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                mainActivity.renameDialog.dismiss();
                break;
            }
            default: {
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // The report is built line by line: the os.version system property with the
                // build's incremental id, the API level, the device name, then the model with the
                // product in brackets.
                String modelName = "Device Info:\n OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
                StringBuilder append = new StringBuilder().append(modelName).append("\n OS API Level: ").append(Build.VERSION.SDK_INT);
                String deviceLine = "\n Device: " + Build.DEVICE;
                String deviceInfo = append.append(deviceLine).toString() + "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
                String mailSubject = mainActivity.getString(R.string.feedback_txt);
                String mailBody = deviceInfo + "\n\nKindly tell us how we can help!\n\n";
                // Subject and body are joined into the mailto URI without encoding. ACTION_SENDTO
                // with a mailto scheme limits the chooser to apps that handle email.
                mainActivity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@videoapp.example?subject=" + mailSubject + "&body=" + mailBody)), "Fast Video Player"));
                break;
            }
        }
    }
}
