package ui.mvp;

import app.mvi.MviFragment;
import app.mvi.MviPresenter;

import mvpview.MvpView;

/**
 * Exposes the fragment delegate and presenter bound to view type V, and releaseView to let the
 * host drop its view.
 */
public interface MvpViewHost<V extends MvpView, P extends MviPresenter<V, ?>> {
    MviFragment getDelegate();

    P getPresenter();

    void releaseView();
}
