package app.tasks;

/**
 * A task result holder that AdLoadRunnable's non-ad kind completes with an exception through its Completer.
 */
public class ResultTask {
    public Exception exception;

    /**
     * Keeps only the latest exception; passing null clears one set before.
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** Holds the task that a runnable completes. */
    public static final class Completer {
        public ResultTask task;
    }
}
