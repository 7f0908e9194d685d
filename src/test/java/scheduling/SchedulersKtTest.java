package scheduling;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

public class SchedulersKtTest {
    static UiSchedulerProvider provider(boolean onUi, Scheduler ui) {
        return new UiSchedulerProvider() {
            @Override
            public boolean isOnUi() {
                return onUi;
            }

            @Override
            public Scheduler getUiScheduler() {
                return ui;
            }
        };
    }

    @Test
    public void onTheUiItemsPassAtOnce() {
        TestScheduler ui = new TestScheduler();
        TestObserver<Integer> observer = SchedulersKt.switchToUiIfNotYet(Observable.just(1, 2), provider(true, ui)).test();
        observer.assertValues(1, 2).assertComplete();
    }

    @Test
    public void offTheUiItemsWaitForTheUiSchedulerInOrder() {
        TestScheduler ui = new TestScheduler();
        TestObserver<Integer> observer = SchedulersKt.switchToUiIfNotYet(Observable.just(1, 2, 3), provider(false, ui)).test();
        observer.assertNoValues();
        ui.triggerActions();
        observer.assertValues(1, 2, 3).assertComplete();
    }
}
