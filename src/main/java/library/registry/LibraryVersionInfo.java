package library.registry;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * Pairs a library name with its version.
 */
@AutoValue
public abstract class LibraryVersionInfo {
    /**
     * Returns this entry's library name.
     */
    @Nonnull

    public abstract String getLibraryName();

    /**
     * Returns this entry's version.
     */
    @Nonnull

    public abstract String getVersion();
}
