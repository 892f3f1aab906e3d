/*
 * Accepts event files except those ending in "_", which writeEvent uses to mark unresumable
 * events, leaving only complete ones.
 */
package crash.events;

import java.io.File;
import java.io.FilenameFilter;

public final class CompleteEventFilter implements FilenameFilter {
    public static final CompleteEventFilter INSTANCE = new CompleteEventFilter();

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith("event") && !filename.endsWith("_");
    }

}
