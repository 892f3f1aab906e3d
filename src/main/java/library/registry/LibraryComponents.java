package library.registry;

import android.content.Context;

import va.l_2;

/**
 * Static helpers that build components exposing a library's version.
 */
public class LibraryComponents {

    /**
     * Creates a component exposing a library's version.
     */
    public static va.b_2<?> createVersionComponent(String libraryName, String version) {
        // The version is fixed here. A null name or version throws now rather than at lookup.
        LibraryVersion entry = new LibraryVersion(libraryName, version);
        va.b_2.b_3 builder = va.b_2.a(LibraryVersionInfo.class);
        builder.d = 1;
        builder.e = new va.a_2(entry);
        return builder.b();
    }

    /**
     * Creates a component exposing a library's version read from its Context.
     */
    public static va.b_2<?> createContextComponent(
            String libraryName, VersionSupplier<Context> supplier) {
        va.b_2.b_3 builder = va.b_2.a(LibraryVersionInfo.class);
        builder.d = 1;
        // Declares Context as a dependency so the container can hand one to ContextVersionFactory.
        builder.a(new l_2(Context.class, 1, 0));
        builder.e = new ContextVersionFactory(libraryName, supplier);
        return builder.b();
    }

    public interface VersionSupplier<T> {
        String extract(T input);
    }
}
