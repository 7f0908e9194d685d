/*
 * Passes a list only when its first element exists and is not null, so the first-element map after
 * it yields a value.
 */
package app.registration2;

import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

public final class ServiceTypePresentPredicate<T> implements io.reactivex.functions.Predicate {
    @Override
    public final boolean test(Object o) {
        List list = (List) o;
        return (ServiceType) kotlin.collections.CollectionsKt.firstOrNull(list) != null;
    }
}
