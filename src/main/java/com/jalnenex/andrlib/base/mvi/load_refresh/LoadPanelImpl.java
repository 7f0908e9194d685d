/*
 * A ViewAnimator panel that inflates a loading/error/content layout into itself and chooses a
 * child position from a StateProvider's state. setStateListener checks loading first, then
 * loadingError, and otherwise falls back to the content position, passing the chosen position to
 * G. getRefreshState turns retry-button clicks into an Observable, while getResults never emits,
 * so refresh requests come only from that button.
 */
package com.jalnenex.andrlib.base.mvi.load_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;

import com.sc.mfckomi.R;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.HashMap;

import app.loadrefresh.RefreshController;
import app.loadrefresh.StateProvider;

import io.reactivex.Observable;

public final class LoadPanelImpl extends ViewAnimator implements RefreshController {
    /**
     * These positions follow the order of the children inflated from the layout; onFinishInflate
     * requires exactly three of them.
     */
    private static final int LOADING_CHILD_POSITION = 0;
    private static final int ERROR_CHILD_POSITION = 1;
    private static final int SHOW_CONTENT_CHILD_POSITION = 2;

    /**
     * Created lazily in findCachedViewById so that the retry button is looked up once and reused
     * afterwards.
     */
    public HashMap<Integer, View> findViewCache;

    public LoadPanelImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_load, this, true);
    }

    @Override
    @NonNull
    public Observable<?> getRefreshState() {
        // The cast and null check mean an Observable is built only when the inflated layout
        // contains the retry button; otherwise this throws.
        Button view = (Button) findCachedViewById(R.id.LR_Retry_Button);
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        return RxView.clicks(view);
    }

    @Override
    @NonNull
    public Observable<Object> getResults() {
        // observable that never emits
        return Observable.never();
    }

    @Override
    public void setStateListener(@NonNull StateProvider vs) {
        // Loading takes priority, so a state that is loading and also carries an error still maps
        // to position 0.
        if (vs.getState().loading) {
            com.ashokvarma.bottomnavigation.a_2.G(this, LOADING_CHILD_POSITION);
        } else if (vs.getState().loadingError != null) {
            com.ashokvarma.bottomnavigation.a_2.G(this, ERROR_CHILD_POSITION);
        } else {
            com.ashokvarma.bottomnavigation.a_2.G(this, SHOW_CONTENT_CHILD_POSITION);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // sneakyThrow lets a checked Exception escape an override that declares none, so inflation
        // fails when the panel does not end up with exactly three children.
        if (getChildCount() != 3) throw sneakyThrow(new Exception());

        // In the layout editor the content position is chosen, so the preview shows content rather
        // than the loading child.
        if (isInEditMode()) {
            com.ashokvarma.bottomnavigation.a_2.G(this, SHOW_CONTENT_CHILD_POSITION);
        }
    }

    // Only the retry button is ever looked up and cached here.
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(R.id.LR_Retry_Button);
        if (view == null) {
            view = findViewById(R.id.LR_Retry_Button);
            findViewCache.put(R.id.LR_Retry_Button, view);
        }
        return view;
    }

    public Button get_LR_Retry_Button() {
        return (Button) findCachedViewById(R.id.LR_Retry_Button);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
