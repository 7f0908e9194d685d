/*
 * Shows the installed app's version on the about screen. The version is read from the package
 * manager for the app's own package once the fragment's view is created.
 */
package about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sc.mfckomi.R;

/** About screen: the app's name and its version. */
public final class AboutFragment extends Fragment {

    public AboutFragment() {
        super(R.layout.fragment_about);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String version;
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, String.valueOf turns the null into the text "null" inside the
            // formatted version line.
            version = null;
        }
        ((TextView) view.findViewById(R.id.tv_version)).setText(getString(R.string.about_version_format, String.valueOf(version)));
    }
}
