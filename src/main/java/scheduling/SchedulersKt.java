/*
 * Delivers each item of an Observable on the UI scheduler, but skips the thread hop for items
 * emitted while already on the UI. Each item is wrapped in Observable.just and passed through
 * concatMap, so items keep their order. isOnUi is checked per item, at the moment that item is
 * mapped.
 */
package scheduling;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSerialized;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("WeakerAccess")
public final class SchedulersKt {

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static final <T> Observable<T> switchToUiIfNotYet(Observable<T> $this$switchToUiIfNotYet, final UiSchedulerProvider uiSchedulerProvider) {
        Intrinsics.checkParameterIsNotNull($this$switchToUiIfNotYet, "$this$switchToUiIfNotYet");
        Intrinsics.checkParameterIsNotNull(uiSchedulerProvider, "uiSchedulerProvider");
        // Serializing first keeps upstream onNext calls from overlapping. With concatMap, an item
        // that hops to the UI holds back later items until it is delivered, even items emitted on
        // the UI thread.
        Observable result = new ObservableSerialized<>($this$switchToUiIfNotYet).concatMap(new Function() {
            @Override
            public final Object apply(Object it) {
                Observable serialized = Observable.just(it);
                Observable observable = serialized;
                // Hop to the UI scheduler only when not already on it
                if (!uiSchedulerProvider.isOnUi()) {
                    // This has the same effect as observeOn(scheduler, false, bufferSize): errors
                    // are not delayed, and the queue holds up to the default buffer size.
                    Scheduler scheduler = uiSchedulerProvider.getUiScheduler();
                    int bufferSize = Flowable.bufferSize();
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    observable = new ObservableObserveOn<>(serialized, scheduler, false, bufferSize);
                }
                return observable;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "this\n        .serialize(\u2026rProvider.ui) }\n        }");
        return result;
    }

}
