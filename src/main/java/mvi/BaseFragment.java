package mvi;

import android.widget.Toast;

import app.loadrefresh.RefreshController;
import app.loadrefresh.RefreshState;
import app.loadrefresh.StateProvider;
import app.mvi.MviFragment;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.sc.mfckomi.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVI screen: keeps the last two rendered states and the subscriptions of its view. A screen with a
 * load/refresh panel returns it from getLoadPanel; the panel then shows each state's status and
 * its retry button asks for a load.
 */
public abstract class BaseFragment<VS> extends MviFragment<MviView<VS>, MviPresenter<MviView<VS>, VS>>
        implements MviView<VS> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private VS previousViewState;
    private VS currentViewState;
    /** Whether the view has had no render yet (a new view, also one made again on coming back). */
    private boolean newView = true;
    /** The state rendered before the current one into this view, as the screens read it; null on a view's first render. */
    public VS previousState, lastState;

    @Override
    public void render(VS state) {
        previousViewState = newView ? null : currentViewState;
        lastState = previousState = previousViewState;
        currentViewState = state;
        newView = false;
        RefreshController panel = getLoadPanel();
        if (panel != null && state instanceof StateProvider) {
            panel.setStateListener((StateProvider) state);
        }
    }

    public VS currentState() {
        return currentViewState;
    }

    public VS getCurrentViewState() {
        return currentViewState;
    }

    /** The same as getCurrentViewState, under the name screen callbacks use. */
    public VS getViewState() {
        return currentViewState;
    }

    /** The state rendered before the current one into this view; null on a view's first render. */
    public VS getPreviousViewState() {
        return previousViewState;
    }

    public VS getPreviousState() {
        return previousViewState;
    }

    public RefreshController getLoadPanel() {
        return null;
    }

    /** The first load when nothing has been rendered yet, then every retry. */
    public Observable<Object> loadEvents() {
        Observable<Object> retries = getLoadPanel().getRefreshState().map(click -> click);
        return currentViewState == null ? retries.startWith(new Object()) : retries;
    }

    public Observable<Object> refreshEvents() {
        return getLoadPanel().getResults();
    }

    public Observable<Object> cancelEvents() {
        return Observable.never();
    }

    @Override
    public void handleIntent(ViewIntent intent) {
        if (intent instanceof RefreshState.RefreshingError) {
            Toast.makeText(requireContext(), R.string.lr_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** Disposed together with the view. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The same as addDisposable, under the name the service screens use. */
    public void disposeOnDestroyView(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearViewCache() {
    }

    /** The same as clearViewCache, under the name the review screen uses. */
    public void clearCachedViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        newView = true;
    }
}
