// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler: only its "handling an exception" flag.
package crash.report;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean(false);
}
