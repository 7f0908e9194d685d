// Stand-in for Cicerone's screen (ru.terrakok.cicerone.android.support.SupportAppScreen), not served.
package router;

import androidx.fragment.app.Fragment;

public abstract class Screen {
    /** The fragment shown for this screen; null when it has none. */
    public Fragment getFragment() {
        return null;
    }
}
