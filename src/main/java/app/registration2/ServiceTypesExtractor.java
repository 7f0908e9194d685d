/*
 * Maps a view state to its service type list, which may be null.
 */
package app.registration2;

public final class ServiceTypesExtractor<T, R> implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object o) {
        return ((WhereToRegisterViewState) o).serviceTypes;
    }
}
