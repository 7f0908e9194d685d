/*
 * Firebase component factory that builds a LibraryVersion whose version is known only at runtime.
 * create fetches the Context from the container, asks the extractor for a version string, and
 * pairs that string with the stored library name. LibraryVersionRegistrar.componentWithContext
 * registers it and declares the Context dependency that create relies on.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final LibraryVersionRegistrar.VersionExtractor<Context> extractor;
    public final String libraryName;

    public LibraryVersionComponent(String libraryName, LibraryVersionRegistrar.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String str = this.libraryName;
        String version = this.extractor.extractVersion(container.get(Context.class));
        return new LibraryVersion(str, version);
    }
}
