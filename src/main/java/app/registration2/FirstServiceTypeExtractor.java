/*
 * Maps a list to its first element as a ServiceType, or null for an empty list; the view model
 * filters such lists out first.
 */
package app.registration2;

import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

public final class FirstServiceTypeExtractor<T, R> implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        return (ServiceType) kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
