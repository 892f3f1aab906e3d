// Stand-in for Crashlytics' CrashlyticsController: its core, the session start time, and the report
// processing step (nothing to process here).
package crash.report;

public class SessionController {
    public CrashReportCore core;
    public long startTime;

    public static Object processReport(SessionController owner, hb.g_2 report) {
        return null;
    }
}
