// Stand-in for Firebase Messaging's proxy-notification setup runnable: with no notification proxy here, it
// only completes the task with no result.
package notification;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxySetupTask implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> task;

    public ProxySetupTask(Context context, boolean enabled, TaskCompletionSource<Void> task) {
        this.context = context;
        this.enabled = enabled;
        this.task = task;
    }

    @Override
    public void run() {
        task.trySetResult(null);
    }
}
