package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sc.mfckomi.R;

/** Settings screen: e-mail and push notification switches. */
public final class SettingsFragment extends Fragment {

    public static final int SCREEN_ID = R.layout.fragment_settings;
    public static final int STATE_ID = R.id.emailNotifications_Switch;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    public final View findViewCached(int id) {
        return requireView().findViewById(id);
    }
}
