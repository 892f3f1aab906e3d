// Stand-in for Crashlytics' FileStore (report persistence directories), with the members the decompiled
// SessionEventStore calls. Reports and sessions live under one root directory.
package crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public final File sessionsDir;
    public final File priorityReportsDir;
    public final File reportsDir;
    public final File openSessionsDir;

    /**
     * Takes its root directory as an argument, unlike Crashlytics' FileStore, which builds its
     * root from the app's Context under the app's files directory.
     */
    public FileStore(File root) {
        this.sessionsDir = new File(root, "sessions");
        this.priorityReportsDir = new File(root, "priority-reports");
        this.reportsDir = new File(root, "reports");
        this.openSessionsDir = new File(root, "open-sessions");
    }

    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    public File getSessionDir(String sessionId) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return dir;
    }

    public File getSessionFile(String sessionId, String fileName) {
        return new File(getSessionDir(sessionId), fileName);
    }

    public List<File> getPriorityReports() {
        return toList(priorityReportsDir.listFiles());
    }

    public List<File> getSecondaryReports() {
        return toList(reportsDir.listFiles());
    }

    public List<File> getOpenSessionReports() {
        return toList(openSessionsDir.listFiles());
    }
}
