// Stand-in for Crashlytics' CrashlyticsReport model; only the session event type is named.
package report;

public abstract class CrashReport {
    public abstract static class Session {
        public abstract static class Event {
        }
    }
}
