/*
 * The fixed part of the string is built once from the set given at construction. Each call to
 * getVersionString then appends the current contents of the shared holder's set, so entries added
 * to the holder later still show up.
 */
package library.registry;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins the registered library names and versions into one space-separated string.
 */
public class LibraryInfoProvider implements VersionPublisher {
    public final String versionString;
    public final ComponentHolder providerHolder;

    public LibraryInfoProvider(Set<LibraryVersionInfo> versions, ComponentHolder versionHolder) {
        this.versionString = formatVersions(versions);
        this.providerHolder = versionHolder;
    }

    /**
     * Writes each entry as name/version, with single spaces between entries and none at the end.
     * Entries a 1.0 and b 2.0 give "a/1.0 b/2.0", and an empty set gives an empty string. The
     * order follows the set's iterator.
     */
    public static String formatVersions(Set<LibraryVersionInfo> versionInfos) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> iter = versionInfos.iterator();
        while (iter.hasNext()) {
            LibraryVersionInfo version = iter.next();
            sb.append(version.getLibraryName());
            sb.append('/');
            sb.append(version.getVersion());
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersionString() {
        // An empty holder set adds no separating space.
        if (this.providerHolder.getItems().isEmpty()) {
            return versionString;
        }
        return versionString + " " + formatVersions(this.providerHolder.getItems());
    }

}
