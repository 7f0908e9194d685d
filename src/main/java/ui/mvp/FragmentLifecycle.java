/*
 * Declares the Fragment lifecycle callbacks as plain methods. The interface is parameterised by an
 * MvpView and an MviPresenter bound to that view type. onAttach comes in both an Activity and a
 * Context form, matching the two Fragment overloads.
 */
package ui.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FragmentLifecycle<V extends MvpView, P extends MviPresenter<V, ?>> {
    void onActivityCreated(Bundle bundle);

    void onAttach(Activity activity);

    void onAttach(Context context);

    void onAttachFragment(Fragment fragment);

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onDestroyView();

    void onDetach();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    void onViewCreated(View view, Bundle bundle);
}
