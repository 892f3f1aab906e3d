/*
 * Confirms deletion of the video at a list position. It records the item's id on MainActivity and
 * removes the row from the MediaStore. On success it drops the item from the shared list and
 * refreshes whichever adapter was passed. When the delete throws SecurityException, it builds a
 * system consent request (a delete request on Android 11+, the exception's recoverable action on
 * Android 10) and launches it through MainActivity's activityLauncher, leaving the list unchanged
 * here. The activity's delete dialog is dismissed last.
 */
package app.listeners2;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

import ui.adapter.FavouriteAdapter;
import ui.adapter.VideoAdapter;
import app.favourite.FolderVideoFragment;
import model.VideoItem;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;
    public final ArrayList<VideoItem> videoList;
    public final VideoAdapter adapter;
    public final FavouriteAdapter callback;
    public final FolderVideoFragment.VideoAdapter holder;
    public final String title;

    /**
     * Refresh targets are checked in the order adapter, callback, holder, so the first non-null
     * one is the only one notified.
     */
    public DeleteVideoClickListener(MainActivity activity,
                                     int position,
                                     ArrayList<VideoItem> videoList,
                                     VideoAdapter adapter,
                                     FavouriteAdapter callback,
                                     FolderVideoFragment.VideoAdapter holder,
                                     String title) {
        this.activity = activity;
        this.position = position;
        this.videoList = videoList;
        this.adapter = adapter;
        this.callback = callback;
        this.holder = holder;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The MediaStore id keys both the content URI below and pendingRequestCode, which is
        // stored on the activity so it outlives this click.
        int videoId = videoList.get(position).id;
        activity.pendingRequestCode = videoId;

        // If the video is a favorite, handle deletion from favorites list
        if (videoList.get(position).favourite && callback == null) {
            activity.executeFileOperation(position, activity.pendingRequestCode, callback);
            try {
                callback.updateEmptyState();
            } catch (Exception e) {
                Log.d("inMainActivity", "deletefile: ");
            }
        }

        // Delete through the MediaStore; ask the user for permission when access is denied
        Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
        ContentResolver contentResolver = activity.getContentResolver();
        // Becomes true only when delete returns without throwing; a denied delete leaves it false
        // and the list untouched here.
        boolean deleted = false;

        try {
            contentResolver.delete(contentUri, null, null);
            deleted = true;
        } catch (SecurityException securityException) {
            PendingIntent pendingIntent = null;
            // On Android 11+ createDeleteRequest can ask for any list of URIs, whatever the
            // exception type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> contentUris = new ArrayList<>();
                contentUris.add(contentUri);
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, contentUris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 only a RecoverableSecurityException carries a user action; any
                // other SecurityException, or a version below Q, leaves pendingIntent null and
                // nothing is launched.
                if (securityException instanceof RecoverableSecurityException) {
                    RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                    pendingIntent = recoverableSecurityException.getUserAction().getActionIntent();
                }
            }
            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                // Wraps the system IntentSender in a request the ActivityResult launcher can
                // start.
                activity.activityLauncher.launch(new IntentSenderRequest.Builder(sender).build());
            }
        }

        // When the delete went through the list is updated here at once; after the user's consent
        // that happens in MainActivity's activityLauncher result.
        if (deleted) {
            // Throws NullPointerException if the slot holds null, before anything is removed.
            Objects.requireNonNull(videoList.get(position));
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            activity.getApplicationContext().sendBroadcast(mediaScanIntent);

            // Remove the deleted video from the list and notify the adapter
            videoList.remove(position);
            if (adapter != null) {
                // position still names the slot just removed, so a range of length 1 at that index
                // matches the removal exactly.
                adapter.notifyItemRangeRemoved(position, 1);
            } else if (callback != null) {
                // Runs after the item is already gone from videoList, passing the same position
                // and id to the activity's file operation.
                activity.executeFileOperation(position, videoId, callback);
                try {
                    callback.updateEmptyState();
                } catch (Exception e) {
                    Log.d("inMainActivity", "deletefile: ");
                }
            } else if (holder != null) {
                holder.notifyItemRangeRemoved(position, 1);
            }
        }

        // Dismiss the delete dialog
        activity.deleteDialog.dismiss();
    }
}
