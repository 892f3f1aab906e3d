// Stand-in for Crashlytics' report file order: the latest session id (the larger name) first.
package sorting;

import java.io.File;
import java.util.Comparator;

public class FileComparators {
    public static final Comparator<File> reportOrder = (first, second) -> second.getName().compareTo(first.getName());
}
