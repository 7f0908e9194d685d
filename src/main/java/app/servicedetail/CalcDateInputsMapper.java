/*
 * Turns a SearchState into a Pair of its filial ext id and order date for the date calculation. It
 * returns null when either value is missing.
 */
package app.servicedetail;

import java.util.Date;

import kotlin.Pair;

public final class CalcDateInputsMapper<T, R> implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object t) {
        SearchState searchState = (SearchState) t;
        String filialExtId = searchState.getFilialExtId();
        if (filialExtId != null) {
            Date orderDate = searchState.getOrderDate();
            if (orderDate != null) {
                return new Pair<>(filialExtId, orderDate);
            }
        }
        return null;
    }
}
