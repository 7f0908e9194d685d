/*
 * BiFunction that returns its first argument and ignores the second; LRPresenter passes it to
 * combineLatest so each load event passes through unchanged.
 */
package app.loadrefresh;

public final class KeepFirst<T1, T2, R> implements io.reactivex.functions.BiFunction<Object, Object, Object> {
   public static final KeepFirst INSTANCE = new KeepFirst<>();

   @Override
   public final Object apply(Object first, Object second) {
      return first;
   }
}
