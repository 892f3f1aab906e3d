/*
 * When run, hands a timestamped log message to the core's log writer. If a crash handler exists
 * and is handling an exception, the message is dropped instead.
 */
package crash.report;

import java.util.concurrent.Callable;

public class DeferredLogTask implements Callable<Void> {
    public final CrashReportCore crashController;
    /**
     * Milliseconds elapsed since the session's start time, as SessionLogListener computes it.
     */
    public final long timestamp;

    public DeferredLogTask(CrashReportCore crashController, long timestamp, String message) {
        this.crashController = crashController;
        this.timestamp = timestamp;
        this.message = message;
    }

    public final String message;

    @Override
    public Void call() throws Exception {
        CrashHandler crashHandler = crashController.crashHandler;
        if (!(crashHandler != null && crashHandler.isHandlingException.get())) {
            this.crashController.logWriter.b.c(this.timestamp, this.message);
        }
        return null;
    }
}
