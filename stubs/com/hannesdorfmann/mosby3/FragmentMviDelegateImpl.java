// Stand-in for Mosby's FragmentMviDelegateImpl (mosby3:mvi 3.1.1 takes android.support.v4.app.Fragment): the AndroidX form.
package com.hannesdorfmann.mosby3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Creates the presenter once and keeps it in a ViewModel of the fragment, so it outlives a configuration
 * change (and a stay on the back stack) and is destroyed with the fragment; the view is attached on start
 * and detached on stop.
 */
public class FragmentMviDelegateImpl<V extends MvpView, P extends MviPresenter<V, ?>> implements FragmentMviDelegate<V, P> {
    public static final class PresenterHolder extends ViewModel {
        MviPresenter<?, ?> presenter;

        @Override
        protected void onCleared() {
            if (presenter != null) {
                presenter.destroy();
            }
        }
    }

    private final MviDelegateCallback<V, P> delegateCallback;
    private final Fragment fragment;
    private P presenter;

    public FragmentMviDelegateImpl(MviDelegateCallback<V, P> delegateCallback, Fragment fragment) {
        this.delegateCallback = delegateCallback;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        PresenterHolder holder = new ViewModelProvider(fragment).get(PresenterHolder.class);
        boolean restoring = holder.presenter != null;
        if (!restoring) {
            holder.presenter = delegateCallback.createPresenter();
        }
        presenter = (P) holder.presenter;
        delegateCallback.setRestoringViewState(restoring);
        presenter.attachView(delegateCallback.getMvpView());
        delegateCallback.setRestoringViewState(false);
    }

    @Override
    public void onStop() {
        presenter.detachView();
    }

    @Override public void onCreate(Bundle bundle) { }
    @Override public void onDestroy() { }
    @Override public void onViewCreated(View view, Bundle bundle) { }
    @Override public void onDestroyView() { }
    @Override public void onPause() { }
    @Override public void onResume() { }
    @Override public void onActivityCreated(Bundle bundle) { }
    @Override public void onAttach(Activity activity) { }
    @Override public void onAttach(Context context) { }
    @Override public void onDetach() { }
    @Override public void onSaveInstanceState(Bundle bundle) { }
    @Override public void onAttachFragment(Fragment fragment) { }
    @Override public void onConfigurationChanged(Configuration configuration) { }
}
