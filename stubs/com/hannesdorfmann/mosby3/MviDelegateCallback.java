// Stand-in for Mosby's MviDelegateCallback (com.hannesdorfmann.mosby3:mvi 3.1.1, an AAR on the old support library).
package com.hannesdorfmann.mosby3;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MviDelegateCallback<V extends MvpView, P extends MviPresenter<V, ?>> {
    P createPresenter();

    V getMvpView();

    void setRestoringViewState(boolean restoringViewState);
}
