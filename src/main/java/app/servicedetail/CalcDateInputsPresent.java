/*
 * Lets a SearchState through only when its filial ext id and order date are both non-null, which
 * are exactly the cases where CalcDateInputsMapper returns a pair rather than null.
 */
package app.servicedetail;

import java.util.Date;

import kotlin.Pair;

public final class CalcDateInputsPresent<T> implements io.reactivex.functions.Predicate {

    @Override
    public final boolean test(Object o) {
        SearchState searchState = (SearchState) o;
        String filialExtId = searchState.getFilialExtId();
        Date orderDate;
        Pair inputs;
        if (filialExtId != null && (orderDate = searchState.getOrderDate()) != null) {
            inputs = new Pair<>(filialExtId, orderDate);
        } else {
            inputs = null;
        }
        return (inputs != null);
    }
}
