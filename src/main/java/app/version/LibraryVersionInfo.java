/*
 * Produces a space-separated list of name/version entries. The versions passed to the constructor
 * are joined once and cached, and describe appends whatever the VersionRegistry holds at the time
 * of the call. joinVersions walks a set in its iteration order.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo implements VersionDescriber {
    public final VersionRegistry versionStore;
    public final String versionString;

    public LibraryVersionInfo(Set<AbstractLibraryVersion> versions, VersionRegistry store) {
        this.versionString = joinVersions(versions);
        this.versionStore = store;
    }

    public static String joinVersions(Set<AbstractLibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<AbstractLibraryVersion> it = versions.iterator();
        while (it.hasNext()) {
            AbstractLibraryVersion version = it.next();
            sb.append(version.getLibraryName());
            sb.append('/');
            sb.append(version.getVersion());
            if (it.hasNext()) {
                // The space goes only between entries; for example, a/1 and b/2 give "a/1 b/2",
                // and an empty set gives an empty string.
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String describe() {
        VersionRegistry store = this.versionStore;
        Set<AbstractLibraryVersion> result;
        synchronized (store.versions) {
            // The registry's set is wrapped under its own lock; the wrapper is a read-only view of
            // that set, not a copy.
            result = Collections.unmodifiableSet(store.versions);
        }
        // With an empty registry the cached string is returned without a trailing space.
        if (result.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder().append(this.versionString).append(' ');
        VersionRegistry store2 = this.versionStore;
        Set<AbstractLibraryVersion> result2;
        synchronized (store2.versions) {
            result2 = Collections.unmodifiableSet(store2.versions);
        }
        return sb.append(joinVersions(result2)).toString();
    }
}
