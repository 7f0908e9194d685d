package app.version;

import android.content.Context;

import i5.v_2;

/**
 * Builds a LibraryVersion when the container asks for it, taking the version from the container's
 * Context through the extractor.
 */
public final class LibraryVersionComponent implements i5.f_2 {
    public final LibraryVersionRegistrar.VersionExtractor<Context> extractor;
    public final String libraryName;

    public LibraryVersionComponent(String libraryName, LibraryVersionRegistrar.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object d(v_2 container) {
        String str = this.libraryName;
        String version = this.extractor.extractVersion(container.a(Context.class));
        return new LibraryVersion(str, version);
    }
}
