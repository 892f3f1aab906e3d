/*
 * Offers two shared, stateless instances that swallow Task failures and read a Database's status.
 */
package app.callbacks;

import database.Database;
import androidx.arch.core.util.Function;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * onFailure discards every exception, so failures routed here leave no trace.
 */
public final class NoOpFailureListener implements Function, OnFailureListener {
    public static final NoOpFailureListener instance = new NoOpFailureListener();
    @Override
    public void onFailure(Exception exception) {}

    @Override
    public Object apply(Object source) {
        // Throws ClassCastException if the source is not a Database.
        return ((Database)source).getStatus();
    }
    public static final NoOpFailureListener fallback = new NoOpFailureListener();
}
