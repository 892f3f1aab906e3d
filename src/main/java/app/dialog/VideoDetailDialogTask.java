/*
 * Builds the detail dialog for a fetched video on the owner screen. It formats the reported byte
 * count, shows the title and size, and wires the cancel button to DialogButtonListener mode 0 and
 * the download button to DownloadClickListener. The dialog appears only when the size is known.
 * Otherwise the task either fetches the details again with UrlFetchTask or, once owner.fetchFailed
 * is set, clears the input and reports that no video was found. Because it creates dialogs and
 * views, run needs a thread with a Looper, normally the main thread.
 */
package app.dialog;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;

public final class VideoDetailDialogTask implements Runnable {
    public final VideoDetailScreen owner;
    /**
     * Byte count as text. "null" and "-1" mark an unknown size, and any other non-numeric text
     * makes Long.parseLong throw NumberFormatException.
     */
    public final String size;
    public final String title;
    public final String link;

    @Override
    public final void run() {
        AlertDialog trackingDialog = new AlertDialog.Builder(owner.activity).create();
        View inflatedView = owner.activity.getLayoutInflater().inflate(R.layout.videodetail_dialog, null, false);
        trackingDialog.setView(inflatedView);
        TextView tvfilenames = (TextView) inflatedView.findViewById(R.id.tvfilenames);
        String sizeText;
        // Sizes use 1024-based units with integer division, so values truncate: 1536 gives "1 KB"
        // and 5,000,000 gives "4 MB". Negative values match no range and fall through to the last
        // branch, so -1 gives "-1 Bytes"; an unknown size ("null") is taken as -1.
        long parseLong = "null".equals(size) ? -1 : Long.parseLong(size);
        if (parseLong >= 0 && parseLong < 1024) {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong);
            sb.append(" B");
            sizeText = sb.toString();
        } else if (1024 <= parseLong && parseLong < 1048576) {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong / 1024);
            sb.append(" KB");
            sizeText = sb.toString();
        } else if (1048576 <= parseLong && parseLong < 1073741824) {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong / 1048576);
            sb.append(" MB");
            sizeText = sb.toString();
        } else if (1073741824 <= parseLong && parseLong < 1099511627776L) {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong / 1073741824);
            sb.append(" GB");
            sizeText = sb.toString();
        } else if (parseLong >= 1099511627776L) {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong / 1099511627776L);
            sb.append(" TB");
            sizeText = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(parseLong);
            sb.append(" Bytes");
            sizeText = sb.toString();
        }
        tvfilenames.setText(title);
        ImageView ivHdTick = (ImageView) inflatedView.findViewById(R.id.hdtick);
        Button cancelButton = (Button) inflatedView.findViewById(R.id.btn_cancel_twitter_dialog);
        ivHdTick.setVisibility(View.VISIBLE);
        ((TextView) inflatedView.findViewById(R.id.tvHDfilesize)).setText(sizeText);
        Button downloadButton = (Button) inflatedView.findViewById(R.id.btnfastdownload);
        cancelButton.setOnClickListener(new DialogButtonListener(owner, trackingDialog, 0));
        downloadButton.setOnClickListener(new DownloadClickListener(owner, size, link, title, trackingDialog));
        // The string is tested, not the parsed value, so a size of "null" never shows the dialog
        // even though sizeText was built as "-1 Bytes".
        if (!"null".equals(size) && !"-1".equals(size)) {
            // Listeners are attached before show. Once shown, the dialog is made non-cancelable so
            // only its two buttons close it, and its window background is made transparent.
            trackingDialog.show();
            trackingDialog.setCancelable(false);
            trackingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else if (!owner.fetchFailed) {
            // Size unknown: fetch the video details again
            owner.new UrlFetchTask(null).execute(new String[]{owner.url});
            Log.d("chkfrag", "dialogDownload: " + owner.fetchFailed);
        } else {
            // The fetch has already failed, so the input is cleared and closed instead of fetching
            // again.
            owner.urlField.setText("");
            owner.inputDialog.dismiss();
            Toast.makeText(owner.context, "Url not found any video!", Toast.LENGTH_SHORT).show();
            Log.d("chkfrag", "else: " + owner.fetchFailed);
        }
    }

    public VideoDetailDialogTask(VideoDetailScreen owner, String size, String title, String link) {
        this.owner = owner;
        this.size = size;
        this.title = title;
        this.link = link;
    }
}
