/*
 * Immutable pair of a library name and a version that rejects nulls at construction and compares
 * by value with any LibraryVersionInfo.
 */
package library.registry;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LibraryVersionInfo with the same name and version is equal, not only another
        // LibraryVersion.
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) obj;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both string hashes by multiplying by 1000003 and xoring, with int overflow
        // wrapping; the same name and version always give the same hash.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // For example, LibraryVersion{libraryName=a, version=1.0}.
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }

}
