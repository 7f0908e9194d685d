package app.version;

/** Describes the library versions as one text. */
public interface VersionDescriber {
    String describe();
}
