/*
 * Exposes a host's MviFragment delegate and its typed presenter, and lets the host release its
 * view.
 */
package ui.mvp;

import app.mvi.MviFragment;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MvpViewHost<V extends MvpView, P extends MviPresenter<V, ?>> {
    MviFragment getDelegate();

    P getPresenter();

    void releaseView();
}
