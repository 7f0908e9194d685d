/*
 * Supplies, on each invoke, the activity's settings_logouting string; the text is looked up at
 * call time rather than stored.
 */
package app.drawer;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class LogoutMessageSupplier extends Lambda implements Function0 {
    public final MainActivity activity;

    public LogoutMessageSupplier(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getString(R.string.settings_logouting);
    }
}
