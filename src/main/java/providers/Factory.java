package providers;

/** A provider that the scoped providers and factories share; AppComponent hands them to javax.inject.Provider parameters. */
public interface Factory<T> extends javax.inject.Provider<T> {
}
