package mvi;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import scheduling.UiSchedulerProvider;

/**
 * MVI presenter: folds getStates() into the state with reduce, starting from getInitialState(),
 * and hands every new state to the view on the UI scheduler. One-shot actions go out on events.
 */
public abstract class ViewModelPresenter<V extends MvpView, VS> extends MviBasePresenter<V, VS> {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final UiSchedulerProvider uiSchedulerProvider;
    private final CompositeDisposable streams = new CompositeDisposable();
    private Disposable eventsToView;

    /** Where a view's intents come from; intent(source) binds it to every attached view. */
    public interface IntentSource<V extends MvpView, I> extends ViewIntentBinder<V, I> {
    }

    public ViewModelPresenter(UiSchedulerProvider uiSchedulerProvider) {
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public abstract VS getInitialState();

    public abstract Observable<Change> getStates();

    public abstract VS reduce(VS state, Change change);

    /**
     * Shares one subscription of source among all subscribers, kept from the first one on: an intent
     * can be subscribed only once, and a pipeline may subscribe again later.
     */
    public <T> Observable<T> share(Observable<T> source) {
        return source.publish().autoConnect();
    }

    /** The intents of source from every attached view (Mosby's intent). */
    public <I> Observable<I> fromIntent(ViewIntentBinder<V, I> source) {
        return intent(source);
    }

    /** Keeps source subscribed until the presenter is destroyed. */
    public void bindStream(Observable<?> source) {
        streams.add(source.subscribe());
    }

    @Override
    public void bindIntents() {
        Observable<VS> states = getStates().scan(getInitialState(), this::reduce).distinctUntilChanged()
                .observeOn(uiSchedulerProvider.getUiScheduler());
        subscribeViewState(states, (view, state) -> ((MviView<VS>) view).render(state));
    }

    /** Events reach the view while it is attached; the ones sent meanwhile are dropped. */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (eventsToView != null) eventsToView.dispose();
        eventsToView = events.observeOn(uiSchedulerProvider.getUiScheduler())
                .subscribe(event -> ((MviView<?>) view).handleIntent((ViewIntent) event));
    }

    @Override
    public void detachView() {
        if (eventsToView != null) eventsToView.dispose();
        super.detachView();
    }

    @Override
    public void unbindIntents() {
        streams.clear();
    }
}
