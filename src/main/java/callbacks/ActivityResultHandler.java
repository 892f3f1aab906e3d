package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

/**
 * Result of MainActivity.activityLauncher, the MediaStore delete request that DeleteVideoClickListener
 * launches when the app may not delete a video itself. Once the user has allowed it, the video saved
 * by onAction is taken off its list, as DeleteVideoClickListener does at once on older Android.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancel or refusal leaves the list unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || activity.selectedItems == null) {
            return;
        }
        // selectedPosition must still index the item that onAction saved.
        int position = activity.selectedPosition;
        activity.selectedItems.remove(position);
        // Only the first of action, entry or callback that is non-null gets the removal, checked
        // in this order.
        if (activity.selectedAction != null) {
            activity.selectedAction.notifyItemRangeRemoved(position, 1);
        } else if (activity.selectedEntry != null) {
            activity.executeFileOperation(position, activity.pendingRequestCode, activity.selectedEntry);
        } else if (activity.selectedCallback != null) {
            activity.selectedCallback.notifyItemRangeRemoved(position, 1);
        }
    }
}
