/*
 * Click handler whose kind picks one of three actions. Kind 0 rebuilds the AllVideos list and
 * dismisses the sort dialog. Kind 1 fills a URL field from the clipboard, or shows a toast when
 * nothing was read. Any other kind advances the tutorial pager; on the last slide it records
 * onboarding as done and leaves, sometimes through an interstitial.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.InterstitialLoader;
import androidx.appcompat.app.AppCompatActivity;
import app.onboarding.DelayedDialogTask;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.AllVideos;
import com.jalvotia.hdvideoplayer.activities.MainActivity;
import com.jalvotia.hdvideoplayer.activities.TeutorialScreen;

import java.util.List;

public final class OnboardingOrPasteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * onClick casts target to AllVideos, MainActivity or TeutorialScreen and extra to a Dialog,
     * EditText or List according to kind. A pairing that does not match throws ClassCastException
     * when clicked.
     */
    public OnboardingOrPasteClickListener(AppCompatActivity target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AllVideos allVideos = (AllVideos) target;
                Dialog sortDialog = (Dialog) extra;
                allVideos.setupRecyclerView();
                sortDialog.dismiss();
                return;
            case 1:
                MainActivity activity = (MainActivity) target;
                EditText urlInput = (EditText) extra;
                // The field is cleared first, so a null clipboard read leaves it empty instead of
                // showing the old text.
                urlInput.setText("");
                String paste = activity.readClipboardText(activity);
                if (paste != null) {
                    urlInput.setText(paste);
                    return;
                } else {
                    Toast.makeText(activity, "No Copied URL...", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                TeutorialScreen screen = (TeutorialScreen) target;
                List list = (List) extra;
                // For example, with 3 slides, items 0 and 1 advance the pager, and item 2 falls
                // through to completion.
                if (screen.binding.slidesPager.getCurrentItem() != list.size() - 1) {
                    screen.binding.slidesPager.setCurrentItem(screen.binding.slidesPager.getCurrentItem() + 1);
                    return;
                }
                // The completion flag is saved before any of the exit paths below.
                SharedPreferences.Editor edit = screen.getSharedPreferences("onboard", Context.MODE_PRIVATE).edit();
                edit.putBoolean("chkonboard", true);
                edit.apply();
                // Only a launch from splash goes on to MainActivity; other launches just finish
                // the tutorial.
                if (screen.launchKey.equals("splash")) {
                    if (InterstitialLoader.interstitialAd != null) {
                        Dialog dialog = new Dialog(screen);
                        dialog.setCancelable(false);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setContentView(R.layout.loading_ad);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // On the ad path the tutorial is not finished here; DelayedDialogTask with
                        // code 2 receives the screen and the loading dialog after 1000 ms.
                        screen.handler.postDelayed(new DelayedDialogTask(screen, dialog, 2), 1000);
                        return;
                    }
                    screen.startActivity(new Intent(screen, MainActivity.class));
                }
                screen.finish();
                return;
        }
    }
}
