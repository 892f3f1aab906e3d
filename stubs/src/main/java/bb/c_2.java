// Stand-in for Crashlytics' LogFileManager (obfuscated bb.c_2): b is the current log store, c(time, text)
// writes one entry to it.
package bb;

public class c_2 {
    public LogStore b;

    public interface LogStore {
        void c(long timestamp, String message);
    }
}
