// Stand-in for Crashlytics' CrashlyticsCore, with the members the decompiled report tasks reach:
// the crash marker, the current session, the native component, the crash handler, the log writer and the
// background worker.
package crash.report;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class CrashReportCore {
    public Marker crashMarker;
    public NativeComponent nativeComponent;
    public CrashHandler crashHandler;
    public bb.c_2 logWriter;
    public ExecutorService backgroundWorker;
    public String currentSessionId;

    public static void recordSession(CrashReportCore core, String message) {
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    public static class Marker {
        public final File file;

        public Marker(File file) {
            this.file = file;
        }

        public File getMarkerFile() {
            return file;
        }
    }

    public interface NativeComponent {
        boolean hasReportFor(String sessionId);
    }
}
