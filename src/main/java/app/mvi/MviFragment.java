/*
 * Fragment base that hands each lifecycle callback to one Mosby FragmentMviDelegateImpl, created
 * lazily on first use. Most callbacks call super first and then the delegate. onAttachFragment,
 * onSaveInstanceState and onViewCreated call only the delegate. The fragment acts as its own MVP
 * view and as the delegate's callback. Most overrides are final, so subclasses can change only
 * onCreate, onDestroyView, onResume and onViewCreated.
 */
package app.mvi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.FragmentMviDelegate;
import com.hannesdorfmann.mosby3.FragmentMviDelegateImpl;
import com.hannesdorfmann.mosby3.MviDelegateCallback;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MviFragment<V extends MvpView, P extends MviPresenter<V, ?>> extends Fragment implements MvpView, MviDelegateCallback<V, P> {

  /**
   * Stays null until the first getMviDelegate call, then is reused so every callback reaches the
   * same delegate.
   */
  public FragmentMviDelegateImpl delegate;

  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getMviDelegate().onActivityCreated(savedInstanceState);
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    getMviDelegate().onAttach(activity);
  }

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    getMviDelegate().onAttach(context);
  }

  @Override public final void onAttachFragment(Fragment childFragment) {
    getMviDelegate().onAttachFragment(childFragment);
  }

  @Override public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getMviDelegate().onConfigurationChanged(newConfig);
  }

  /**
   * Not final; a subclass override must still call this method so the delegate sees onCreate.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getMviDelegate().onCreate(savedInstanceState);
  }

  @Override public final void onDestroy() {
    super.onDestroy();
    getMviDelegate().onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    getMviDelegate().onDestroyView();
  }

  @Override public final void onDetach() {
    super.onDetach();
    getMviDelegate().onDetach();
  }

  @Override public final void onPause() {
    super.onPause();
    getMviDelegate().onPause();
  }

  @Override public void onResume() {
    super.onResume();
    getMviDelegate().onResume();
  }

  @Override public final void onSaveInstanceState(Bundle outState) {
    getMviDelegate().onSaveInstanceState(outState);
  }

  @Override public final void onStart() {
    super.onStart();
    getMviDelegate().onStart();
  }

  @Override public final void onStop() {
    super.onStop();
    getMviDelegate().onStop();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    getMviDelegate().onViewCreated(view, savedInstanceState);
  }

  /**
   * The flag passed in is ignored.
   */
  @Override public final void setRestoringViewState(boolean restoringViewState) {
  }

  /**
   * Unchecked cast: a subclass must itself implement V, or callers fail with a ClassCastException
   * when they use the result as V.
   */
  @Override public final V getMvpView() {
    return (V) this;
  }

  public FragmentMviDelegate<V, P> getMviDelegate() {
    FragmentMviDelegateImpl delegateImpl = this.delegate;
    if (delegateImpl == null) {
      // Passes this in both argument positions, since the fragment is also the delegate callback.
      delegateImpl = new FragmentMviDelegateImpl(
          this,
          this);
      this.delegate = delegateImpl;
    }

    return delegateImpl;
  }
}
