package androidx.emoji2.text;

import com.sc.mfclocal.navigation.MfcScreen;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import app.drawer.MainViewModel;
import app.personalinfo.PersonalInfoFragment;

/**
 * The app's own merged Runnable (R8 short name). Kind 1: a moment after the portal link is opened, the personal
 * info screen is left; its session was cleared before, so the app starts over without a user (the drawer shows
 * none).
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PersonalInfoFragment fragment = (PersonalInfoFragment) target;
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainViewModel) ((MainActivity) fragment.getActivity()).viewModel).authState.logoutState.setValue(null);
        }
        fragment.presenter.newRootScreen(MfcScreen.SelvaLia.INSTANCE);
    }
}
