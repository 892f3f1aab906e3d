/*
 * Routes all three TaskExecutor operations through one lazily created AppExecutor, and adds a
 * plain Executor that sends work to disk IO.
 */
package app.executor;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

// Singleton that forwards all work to a replaceable delegate executor.
public class AppExecutor extends TaskExecutor {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile AppExecutor instance;
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            // The singleton is looked up on every call, so replacing its delegate also changes
            // where later submissions through this Executor go.
            AppExecutor.getInstance().delegate.executeOnDiskIO(runnable);
        }
    };

    /**
     * Starts as a DefaultTaskExecutor; because the field is public and mutable, assigning another
     * TaskExecutor redirects disk IO, main-thread checks and main-thread posting.
     */
    public TaskExecutor delegate = new DefaultTaskExecutor();

    public static AppExecutor getInstance() {
        // This fast path skips the lock once the instance exists; the second null check inside the
        // lock keeps two racing threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized(AppExecutor.class) {
            if (instance == null) {
                instance = new AppExecutor();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

}
