// Stand-in for Mosby's FragmentMviDelegate (mosby3:mvi 3.1.1 takes android.support.v4.app.Fragment): the AndroidX form.
package com.hannesdorfmann.mosby3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FragmentMviDelegate<V extends MvpView, P extends MviPresenter<V, ?>> {
    void onCreate(Bundle bundle);

    void onDestroy();

    void onViewCreated(View view, Bundle bundle);

    void onDestroyView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onActivityCreated(Bundle bundle);

    void onAttach(Activity activity);

    void onAttach(Context context);

    void onDetach();

    void onSaveInstanceState(Bundle bundle);

    void onAttachFragment(Fragment fragment);

    void onConfigurationChanged(Configuration configuration);
}
