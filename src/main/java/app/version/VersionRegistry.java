package app.version;

import java.util.HashSet;
import java.util.Set;

/** Library versions registered at run time; read under a lock on the set. */
public final class VersionRegistry {
    public final Set<AbstractLibraryVersion> versions = new HashSet<>();
}
