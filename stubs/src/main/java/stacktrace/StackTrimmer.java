// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package stacktrace;

public interface StackTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
