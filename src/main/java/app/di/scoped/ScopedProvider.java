/*
 * Wraps a delegate provider so that its get runs once; the result is cached and returned on every
 * later call from any thread.
 */
package app.di.scoped;

import providers.Factory;

public final class ScopedProvider<T> implements Provider<T> {

    /**
     * A sentinel no delegate can return, so a cached null still counts as set.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Factory<T> provider;

    public volatile Object instance = UNINITIALIZED;

    /**
     * An already scoped provider is returned unchanged, so wrapping twice adds no layer.
     */
    public static Provider of(Provider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    /**
     * If a recursive get stored an instance while the delegate ran, both results must be the same
     * object, otherwise this throws.
     */
    public static void checkInstance(Object first, Object second) {
        if ((first != UNINITIALIZED) && (first != second)) {
            throw new IllegalStateException(("Scoped provider was invoked recursively returning " + "different results: " + first + " & " + second + ". This is likely due to a circular " + "dependency."));
        }
    }

    // Double-checked locking: the delegate is asked once, then released
    @Override
    public final T get() {
        // Reading the volatile field once into a local keeps the fast path to a single volatile
        // read.
        Object object = instance;
        if (object == UNINITIALIZED) {

            synchronized (this) {
                object = instance;
                if (object == UNINITIALIZED) {
                    object = provider.get();
                    checkInstance(instance, object);
                    instance = object;
                    provider = null;
                }
            }
        }
        return (T) object;
    }

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }
}
