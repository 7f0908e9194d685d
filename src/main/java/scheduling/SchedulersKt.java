package scheduling;

import ee.Intrinsics;

import gd.ObservableSerialized;
import gd.b0;
import gd.x_2;

import tc.Observable;
import tc.Scheduler;
import tc.e;

import xc.Function;

import zc.ObjectHelper;

@SuppressWarnings("WeakerAccess")
public final class SchedulersKt {

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static final <T> Observable<T> switchToUiIfNotYet(Observable<T> $this$switchToUiIfNotYet, final UiSchedulerProvider uiSchedulerProvider) {
        Intrinsics.f($this$switchToUiIfNotYet, "$this$switchToUiIfNotYet");
        Intrinsics.f(uiSchedulerProvider, "uiSchedulerProvider");
        Observable result = new ObservableSerialized<>($this$switchToUiIfNotYet).h(new Function() {
            @Override
            public final Object apply(Object it) {
                x_2 serialized = Observable.m(it);
                Observable observable = serialized;
                // Hop to the UI scheduler only when not already on it
                if (!uiSchedulerProvider.isOnUi()) {
                    Scheduler scheduler = uiSchedulerProvider.getUiScheduler();
                    int bufferSize = e.a;
                    // A null UI scheduler fails here with NullPointerException rather than being
                    // wrapped.
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    ObjectHelper.c(bufferSize, "bufferSize");
                    observable = new b0<>(serialized, scheduler, bufferSize);
                }
                return observable;
            }
        });
        Intrinsics.b(result, "this\n        .serialize(\u2026rProvider.ui) }\n        }");
        return result;
    }

}
