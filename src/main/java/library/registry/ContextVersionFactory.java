/*
 * Builds a LibraryVersion on demand by passing the container's result for Context.class to a
 * supplier, which extracts the version string from it.
 */
package library.registry;

import android.content.Context;

/**
 * Creates a {@link LibraryVersion} whose version is read from the Android {@link Context}.
 */
public final class ContextVersionFactory implements va.e_2 {
    public final String libraryName;

    public final LibraryComponents.VersionSupplier versionSupplier;

    public ContextVersionFactory(String libraryName, LibraryComponents.VersionSupplier supplier) {
        this.libraryName = libraryName;
        this.versionSupplier = supplier;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object a(va.c_2 container) {
        // If the supplier returns a null version, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(
                libraryName, versionSupplier.extract(container.a(Context.class)));

    }
}
