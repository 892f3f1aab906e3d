package app.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors; diskIO runs the favourites database work off the main thread.
 */
public class AppExecutors {
    private static final Object LOCK = new Object();
    private static AppExecutors sInstance;

    public final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        // The unlocked test skips locking once the instance exists. The second test inside the
        // lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    // One thread, so disk tasks run one at a time in submission order.
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor());
                }
            }
        }
        return sInstance;
    }
}
