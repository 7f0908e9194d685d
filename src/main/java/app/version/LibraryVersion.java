/*
 * Immutable pair of a library name and a version, both required to be non-null. equals accepts any
 * AbstractLibraryVersion whose getters return an equal name and version, and hashCode mixes both
 * strings, so equal pairs hash alike.
 */
package app.version;

import androidx.recyclerview.widget.r_2;

import javax.annotation.Nonnull;

public final class LibraryVersion extends AbstractLibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are checked here because equals and hashCode dereference them without null
        // checks.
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
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractLibraryVersion) {
            AbstractLibraryVersion other = (AbstractLibraryVersion) o;
            // Comparing through the getters lets another AbstractLibraryVersion implementation
            // with the same values equal this one.
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name's hash is XORed with a constant and multiplied by 1000003, then XORed with the
        // version's hash.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return r_2.g(android.support.v4.media.b_2.i("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }
}
