/*
 * Builds Firebase components that each add one AbstractLibraryVersion to the set collected for
 * that type. component fixes both the name and the version up front. componentWithContext declares
 * a required Context and leaves the version to a VersionExtractor, which LibraryVersionComponent
 * runs when the component is created.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionRegistrar {

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }

    public static Component<?> component(String libraryName, String version) {
        LibraryVersion lv = new LibraryVersion(libraryName, version);
        Component.Builder<AbstractLibraryVersion> builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        // The factory ignores the container and returns the same LibraryVersion instance on every
        // call.
        builder.factory(container -> lv);
        return builder.build();
    }

    public static Component<?> componentWithContext(String libraryName, VersionExtractor<Context> extractor) {
        Component.Builder<AbstractLibraryVersion> builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, extractor));
        return builder.build();
    }
}
