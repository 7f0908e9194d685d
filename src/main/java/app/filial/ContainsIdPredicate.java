/*
 * Maps an emitted List to Boolean.TRUE when it contains filialId boxed as a Long, so it works as
 * an RxJava Function that tests whether an id is in the list.
 */
package app.filial;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContainsIdPredicate implements io.reactivex.functions.Function {
    public final long filialId;

    @Override
    public final Object apply(Object obj) {
        long id = this.filialId;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(list.contains(Long.valueOf(id)));
    }

    public ContainsIdPredicate(long filialId) {
        this.filialId = filialId;
    }
}
