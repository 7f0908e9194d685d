package events;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/** One-shot events (clicks, a chosen item): each value goes to the observers subscribed now. */
public class SingleLiveEvent<T> extends Observable<T> {
    private final PublishSubject<T> events = PublishSubject.create();

    public void call(T value) {
        events.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        events.subscribe(observer);
    }
}
