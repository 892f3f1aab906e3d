/*
 * Validates the name typed into MainActivity's rename field and, when it is usable, schedules
 * RenameFileTask on the main handler 100 ms later and closes the rename dialog. The input is
 * trimmed and, with the original extension appended, compared against the activity's original full
 * name, so only a non-blank, changed name gets through.
 */
package app.listeners2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.hdvideoplayer.R;
import com.jalvotia.hdvideoplayer.activities.MainActivity;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;
import app.favourite.FolderVideoFragment;
import model.VideoItem;

import java.util.ArrayList;

public final class RenameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;
    public final ArrayList<VideoItem> videoList;
    public final VideoAdapter adapter;
    public final FavouriteAdapter callback;
    public final FolderVideoFragment.VideoAdapter holder;

    public RenameClickListener(MainActivity activity,
                                int position,
                                ArrayList<VideoItem> videoList,
                                VideoAdapter adapter,
                                FavouriteAdapter callback,
                                FolderVideoFragment.VideoAdapter holder) {
        this.activity = activity;
        this.position = position;
        this.videoList = videoList;
        this.adapter = adapter;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The field, extension and original name are read from MainActivity, which must have set
        // them for the current rename dialog before this click.
        EditText nameInput = activity.renameEditText;
        String originalExt = activity.originalExtension;
        String originalFullName = activity.originalName;

        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            Toast.makeText(activity, R.string.please_enter_name, Toast.LENGTH_SHORT).show();
        } else if (nameInput.getText().toString().trim().concat(originalExt).equals(originalFullName)) {
            Toast.makeText(activity, activity.getString(R.string.same_name), Toast.LENGTH_SHORT).show();
        } else {
            Log.d("rename_chk", "onClick: " + nameInput.getText().toString().trim().concat(originalExt));
            for (int i = 0; i < videoList.size(); i++) {
                Log.d("chk_video", "onClick: "+i+": times "+videoList.get(i).name);
            }
            // Rename the file after a short delay on the main handler
            activity.mainHandler.postDelayed(new RenameFileTask(activity, videoList, position, nameInput, callback, adapter, holder),100);
            // The dialog closes at once, while the rename runs after the delay; the task holds the
            // EditText itself and reads its untrimmed text when it runs.
            activity.renameDialog.dismiss();
        }
    }
}
