/*
 * Declares the where-to-go view's one intent, a stream of reload requests.
 */
package whereToGo;

import mvi.MviView;

public interface WhereToGoIntents extends MviView<WhereToGoViewState> {
   io.reactivex.Observable<Object> reloadIntent();
}
