// Stand-in for the "permesso" library's filter of the current-activity stream (R8 short name).
package y7;

import io.reactivex.functions.Predicate;

public final class c_2 implements Predicate<Object> {
    @Override
    public boolean test(Object activity) {
        return activity != null;
    }
}
