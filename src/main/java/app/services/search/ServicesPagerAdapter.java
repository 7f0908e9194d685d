/*
 * Fixed five-page adapter for the services pager: each of positions 0 to 4 creates a new tab
 * fragment. getItemCount and the switch must agree, because any position outside 0 to 4 throws
 * IllegalStateException.
 */
package app.services.search;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.search.ServicesTabFragment;
import app.services.search.FourthServicesTabFragment;
import kotlin.jvm.internal.Intrinsics;
import app.pagination2.PaginatedListFragment;
import app.services.search.SecondServicesTabFragment;
import app.services.search.ThirdServicesTabFragment;

public final class ServicesPagerAdapter extends FragmentStateAdapter {
    public ServicesPagerAdapter(Fragment fragment) {
        // The Fragment constructor ties the pages to this fragment's child fragment manager and
        // lifecycle, which ServicesFragment.handleBackPress relies on when it walks child
        // fragments.
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return 5;
    }

    @Override
    public final Fragment createFragment(int position) {
        PaginatedListFragment listFragment;
        switch(position) {
            case 0:
                listFragment = new ServicesTabFragment();
                break;
            case 1:
                listFragment = new SecondServicesTabFragment(0);
                break;
            case 2:
                listFragment = new ThirdServicesTabFragment(0);
                break;
            case 3:
                listFragment = new FourthServicesTabFragment(0);
                break;
            case 4:
                // A different class from the ServicesTabFragment at position 0; this one comes
                // from the receivers package.
                listFragment = new receivers.ServicesTabFragment(0);
                break;
            default:
                throw new IllegalStateException("Invalid adapter position");
        }
        return listFragment;
    }
}
