package app.version;

import android.content.Context;

import i5.o_2;

public final class LibraryVersionRegistrar {

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }

    /**
     * Registers a version fixed at registration time, with no dependencies.
     */
    public static i5.c_2<?> component(String libraryName, String version) {
        LibraryVersion lv = new LibraryVersion(libraryName, version);
        i5.c_2.a_2 builder = i5.c_2.a(AbstractLibraryVersion.class);
        builder.d = 1;
        builder.e = new i5.a_2(lv);
        return builder.b();
    }

    /**
     * Registers a version that is read from Context when created, so the component declares
     * Context as a dependency.
     */
    public static i5.c_2<?> componentWithContext(String libraryName, VersionExtractor<Context> extractor) {
        i5.c_2.a_2 builder = i5.c_2.a(AbstractLibraryVersion.class);
        builder.d = 1;
        builder.a(new o_2(1, 0, Context.class));
        builder.e = new LibraryVersionComponent(libraryName, extractor);
        return builder.b();
    }
}
