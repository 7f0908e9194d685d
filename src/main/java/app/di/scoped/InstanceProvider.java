/*
 * Provider whose get returns the one instance it was built with.
 */
package app.di.scoped;

public final class InstanceProvider<T> implements Provider<T> {

    public final T instance;

    @Override
    public final T get() {
        return instance;
    }

    public InstanceProvider(T instance) {
        this.instance = instance;
    }
}
