/*
 * Runs just before each fragment attaches, giving it a non-null arguments bundle and then handing
 * it to a shared argument injector loaded by reflection.
 */
package app.browser;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnenex.circular_reveal_dialog.g_2;

import kotlin.jvm.internal.Intrinsics;

import ui.args.Injector;

public final class FragmentArgsInitializer extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Setting the bundle back is harmless when one existed and guarantees getArguments() is
        // non-null from here on.
        fragment.setArguments(arguments);
        // The shared injector is created lazily on first use.
        if (g_2.s == null) {
            // Reflection failures are swallowed, leaving the slot null; this fragment is then not
            // injected, and loading is tried again on the next attach.
            try {
                g_2.s = (Injector) Class.forName("ui.args.FragmentArgsInjector").newInstance();
            } catch (Exception unused) {
            }
        }
        Injector injector = g_2.s;
        if (injector != null) {
            injector.inject(fragment);
        }
    }
}
