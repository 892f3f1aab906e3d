/*
 * Decides whether the previous run ended in a crash. A leftover crash marker file counts, and it
 * is deleted so the crash is reported once. Otherwise the answer is whether the current session id
 * has a native report.
 */
package crash.report;

import android.util.Log;

import java.util.concurrent.Callable;

public class CrashMarkerCheckTask implements Callable<Boolean> {
    public final SessionController crashController;

    public CrashMarkerCheckTask(SessionController crashController) {
        this.crashController = crashController;
    }

    @Override
    public Boolean call() throws Exception {
        CrashReportCore crashController = this.crashController.core;
        boolean exists = crashController.crashMarker.getMarkerFile().exists();
        boolean hasCrash = true;
        if (exists) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            crashController.crashMarker.getMarkerFile().delete();
            return true;
        }
        String sessionId = crashController.getCurrentSessionId();
        // A null session id counts as no crash, so hasReportFor is only asked about a non-null id.
        if(sessionId == null || !crashController.nativeComponent.hasReportFor(sessionId)){
            hasCrash = false;
        }
        return hasCrash;
    }
}
