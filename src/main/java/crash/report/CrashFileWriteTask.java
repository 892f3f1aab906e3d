/*
 * Wraps a call to CrashReportCore.recordSession with a fixed core and message as a Callable, so it
 * can be submitted to an executor; it always returns null.
 */
package crash.report;

import java.util.concurrent.Callable;

public class CrashFileWriteTask implements Callable<Void> {

    public CrashFileWriteTask(CrashReportCore crashController, String message) {
        this.owner = crashController;
        this.message = message;
    }

    public final CrashReportCore owner;
    public final String message;

    @Override
    public Void call() throws Exception {
        CrashReportCore.recordSession(owner, message);
        return null;
    }
}
