/*
 * Runs a database removal for MainActivity. It deletes the row at the given position, then looks
 * up the row at that same position and deletes it.
 */
package app.listeners2;

import com.jalvotia.hdvideoplayer.activities.MainActivity;

public final class RemoveItemRunnable implements Runnable {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ int position;
    
    @Override
    public final void run() {
        final MainActivity activity = this.activity;
        final int position = this.position;
        activity.appDatabase.videoDao().deleteAt(position);
        // Any exception thrown by the second lookup or delete is swallowed, so run() never fails
        // at this step.
        try {
            activity.appDatabase.videoDao().delete(activity.appDatabase.videoDao().getAt(position));
        }
        catch (Exception ex) {}
        
    }
    
    public RemoveItemRunnable(final MainActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }
}
