/*
 * Runnable form of SessionController.processReport for one report; the result is discarded, unlike
 * in SessionReportTask.
 */
package crash.report;

import hb.g_2;

public class SessionReportRunnable implements Runnable {
    public SessionReportRunnable(SessionController owner, g_2 report) {
        this.owner = owner;
        this.report = report;
    }

    public final SessionController owner;
    public final g_2 report;

    @Override
    public void run() {
        SessionController.processReport(owner, report);
    }


}
