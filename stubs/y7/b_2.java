// Stand-in for the "permesso" library's mapping of the current-activity stream (R8 short name).
package y7;

import io.reactivex.functions.Function;

public final class b_2 implements Function<Object, Object> {
    @Override
    public Object apply(Object activity) {
        return activity;
    }
}
