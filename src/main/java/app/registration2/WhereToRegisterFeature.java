/*
 * View contract whose intents() stream IntentBinder(0) hands to the where-to-register presenter.
 */
package app.registration2;

import mvi.MviView;

public interface WhereToRegisterFeature extends MviView {
    io.reactivex.Observable<Object> intents();

    events.SingleLiveEvent getServiceTypeSubject();

    default void onBind(base.ViewArgs va) {
    }
}
