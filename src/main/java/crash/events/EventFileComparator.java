/*
 * Orders event files by their first 15 characters, "event" plus a ten-digit zero-padded counter,
 * so string order matches counter order; shorter names make substring throw.
 */
package crash.events;

import java.io.File;
import java.util.Comparator;

public final class EventFileComparator implements Comparator<File> {
    public static final EventFileComparator INSTANCE = new EventFileComparator();

    @Override
    public final int compare(File file1, File file2) {

        String first =file1.getName().substring(0,SessionEventStore.EVENT_NAME_LENGTH);
        String second = file2.getName().substring(0,SessionEventStore.EVENT_NAME_LENGTH);

        return first.compareTo(second);
    }

}
