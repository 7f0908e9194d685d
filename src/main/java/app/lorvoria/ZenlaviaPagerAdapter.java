/*
 * Supplies the two pages of the ZenlaviaFragment pager: position 0 is a new ZenlaviaMapFragment
 * and position 1 a new ZenlaviaListFragment.
 */
package app.lorvoria;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.pagination2.BaseFragment;

import app.filial2.ZenlaviaListFragment;

import qa.ZenlaviaMapFragment;

public final class ZenlaviaPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int i) {
        BaseFragment fragment;
        if (i != 0) {
            if (i != 1) {
                // Any other position throws, and since getItemCount returns 2 the pager asks only
                // for 0 and 1.
                throw new IllegalStateException("Invalid adapter position");
            }
            fragment = new ZenlaviaListFragment();
        } else {
            fragment = new ZenlaviaMapFragment();
        }
        return fragment;
    }

    public ZenlaviaPagerAdapter(Fragment fragment) {
        super(fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
