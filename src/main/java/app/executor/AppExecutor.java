package app.executor;

import android.support.v4.media.b_2;

import java.util.concurrent.Executor;

// Singleton that forwards all work to a replaceable delegate executor.
public class AppExecutor extends b_2 {

    public static volatile AppExecutor instance;
    /**
     * Resolves the singleton on every call, so a delegate swapped later still receives work.
     */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            AppExecutor.getInstance().delegate.a(runnable);
        }
    };

    public b_2 delegate = new DefaultTaskExecutor();

    /**
     * Double-checked locking: the volatile field makes the unsynchronized first read see a fully
     * built instance, and the lock ensures only one instance is ever created.
     */
    public static AppExecutor getInstance() {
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
    public void a(Runnable runnable) {
        delegate.a(runnable);
    }

    @Override
    public boolean c() {
        return delegate.c();
    }

    @Override
    public void g(Runnable runnable) {
        delegate.g(runnable);
    }

}
