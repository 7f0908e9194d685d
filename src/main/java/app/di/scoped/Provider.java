/*
 * A Provider is a Factory with no extra methods.
 */
package app.di.scoped;

import providers.Factory;

public interface Provider<T> extends Factory<T> {
}
