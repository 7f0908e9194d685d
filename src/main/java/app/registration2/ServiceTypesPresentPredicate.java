/*
 * Keeps only view states whose service type list is non-null, before ServiceTypesExtractor reads
 * it.
 */
package app.registration2;

public final class ServiceTypesPresentPredicate<T> implements io.reactivex.functions.Predicate {
    @Override
    public final boolean test(Object o) {
        return ((WhereToRegisterViewState) o).serviceTypes != null;
    }
}
