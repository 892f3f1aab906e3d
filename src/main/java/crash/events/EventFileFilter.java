/*
 * Accepts every name starting with "event", including unresumable ones with a trailing "_" marker.
 */
package crash.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith("event");
    }

}
