/*
 * BiFunction that returns its second argument; mergeStreams uses it to swap each event for a
 * placeholder Object.
 */
package app.loadrefresh;

public final class ReplaceWithSecond implements io.reactivex.functions.BiFunction {
   public static final ReplaceWithSecond INSTANCE = new ReplaceWithSecond();

   @Override
   public Object apply(Object first, Object second) {
      return second;
   }
}
