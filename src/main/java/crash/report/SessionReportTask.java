/*
 * Callable form of SessionController.processReport for one report, returning its result so that an
 * executor's Future can carry it.
 */
package crash.report;

import hb.g_2;

import java.util.concurrent.Callable;

public class SessionReportTask implements Callable<Object> {
    public SessionReportTask(SessionController owner, g_2 report) {
        this.owner = owner;
        this.report = report;
    }
    public final SessionController owner;
    public final g_2 report;
    @Override
    public Object call() throws Exception {
        return SessionController.processReport(owner, report);
    }
}
