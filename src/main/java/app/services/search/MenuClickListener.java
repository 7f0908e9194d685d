/*
 * Handles toolbar menu clicks for two fragments, with the branch fixed at construction. Both
 * branches return true, so the menu system treats the click as handled.
 */
package app.services.search;

import android.view.MenuItem;

import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;


import app.pagination2.BaseFragment;
import app.selvalia.SelvaLiaFragment;

/**
 * One listener for two screens. caseId 0 expects a ServicesFragment and opens search. Any other
 * value expects a SelvaLiaFragment and navigates to the About screen. A mismatched fragment
 * type throws ClassCastException.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int caseId;
    public final BaseFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (caseId) {
            case 0: {
                BaseFragment servicesFragment = (ServicesFragment) this.fragment;
                int currentPage = ServicesFragment.currentPage;
                Intrinsics.checkNotNullParameter(servicesFragment, "this$0");
                // Throws if the menu system passes a null item.
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // Both flags are set to TRUE together; ServicesFragment.handleBackPress resets the
                // same pair to FALSE, which keeps them in step.
                ServicesViewModel viewModel = ((ServicesViewModelHolder) servicesFragment.getViewModel()).viewModel;
                MutableStateFlow searchActiveState = viewModel.searchActiveState;
                Boolean value = Boolean.TRUE;
                searchActiveState.setValue(value);
                ((MutableStateFlow) viewModel.searchVisible).setValue(value);
                return true;
            }
            default: {
                SelvaLiaFragment selvaLiaFragment = (SelvaLiaFragment) this.fragment;
                int arg = SelvaLiaFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(selvaLiaFragment, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // This branch only navigates through the fragment's router and changes no
                // view-model state.
                selvaLiaFragment.getRouter().navigateTo(MfcScreen.About.INSTANCE);
                return true;
            }
        }
    }

    /**
     * Takes the fragment first and the case second; ServicesFragment passes itself with 0.
     */
    public MenuClickListener(BaseFragment base, int arg) {
        this.caseId = arg;
        this.fragment = base;
    }
}
