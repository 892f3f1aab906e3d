/*
 * Click handler for two actions, chosen by index. With 0 the target is a download row: while the
 * DownloadManager service is stopped, it asks for confirmation and hands deletion to
 * DeleteDialogClickListener2. While the service runs, it only shows a toast asking the user to
 * pause first. Any other index treats the target as MainActivity and opens the developer's store
 * listing.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.Downloader.download_feature.DownloadManager;
import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import app.listeners2.ShareClickListener;
import app.ui2.ServiceChecker;

public final class DownloadActionClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;


    public DownloadActionClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                final DownloadQueueFragment.DownloadViewHolder holder = (DownloadQueueFragment.DownloadViewHolder) target;
                if (!ServiceChecker.isServiceRunning(DownloadManager.class, holder.sheet.getActivity().getApplicationContext())) {
                    final Dialog dialog = new Dialog(holder.sheet.context);
                    dialog.setContentView(R.layout.custom_delete_dialog);
                    final TextView messageView = dialog.findViewById(R.id.tvMessageDeleteDialog);
                    final TextView deleteButton = dialog.findViewById(R.id.tvDelete);
                    final TextView cancelButton = dialog.findViewById(R.id.tvCancel);
                    // The dialog window spans the screen width and wraps its height. Its
                    // background is replaced with a transparent one after show().
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    deleteButton.setText(holder.sheet.context.getString(R.string.delete));
                    messageView.setText(holder.sheet.context.getString(R.string.ask_delete));
                    // The dialog is not cancelable, so it closes only through its buttons.
                    // DeleteDialogClickListener2 dismisses it after removing the item, and the
                    // cancel button gets a ShareClickListener with index 2.
                    dialog.setCancelable(false);
                    cancelButton.setOnClickListener(new ShareClickListener(dialog, 2));
                    deleteButton.setOnClickListener(new DeleteDialogClickListener2(holder, dialog, 0));
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                } else {
                    Toast.makeText(holder.sheet.getActivity(), R.string.please_pause_the_downloading, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                final Activity activity = (MainActivity) target;
                try {
                    // The https store page is tried first. If no app can open it, a market: search
                    // for the same developer is used instead. A failure of that fallback is not
                    // caught.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (ActivityNotFoundException ignored) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                }
                break;
        }
    }
}
