package app.registration2;

/**
 * Passes only view states whose serviceTypes list is non-null.
 */
public final class ServiceTypesPresentPredicate<T> implements xc.g_2 {
    @Override
    public final boolean test(Object o) {
        return ((WhereToRegisterViewState) o).serviceTypes != null;
    }
}
