package app.callbacks;

import database.Database;
import errors.ErrorHandler;
import functions.Mapper;

/**
 * onError discards every exception, so failures routed here leave no trace.
 */
public final class NoOpFailureListener implements Mapper, ErrorHandler {
    public static final NoOpFailureListener instance = new NoOpFailureListener();
    @Override
    public void onError(Exception exception) {}

    @Override
    public Object apply(Object source) {
        return ((Database)source).getStatus();
    }
    public static final NoOpFailureListener fallback = new NoOpFailureListener();
}
