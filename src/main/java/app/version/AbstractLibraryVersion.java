package app.version;

/** A library's name and version, as LibraryVersion holds them. */
public abstract class AbstractLibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
