package providers;

/** A provider the DI graph creates values with. */
public interface Factory<T> extends javax.inject.Provider<T> {
}
