/*
 * Opens the search when the toolbar search item is tapped, by setting both searchVisible and
 * searchShown to true on the fragment's ZenlaviaViewModel.
 */
package app.lorvoria;

import android.view.MenuItem;

import app.pagination2.BaseFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ZenlaviaFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BaseFragment owner = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
        ZenlaviaViewModel model = ((ZenlaviaComponent) owner.getViewModel()).viewModel;
        // searchVisible backs searchVisibleLive, which setupViews hands to PagerFlow.
        MutableStateFlow searchVisible = model.searchVisible;
        Boolean shown = Boolean.TRUE;
        searchVisible.setValue(shown);
        ((kotlinx.coroutines.flow.MutableStateFlow) model.searchShown).setValue(shown);
        // Returning true consumes the click, so no other menu handling runs.
        return true;
    }

    public SearchMenuListener(ZenlaviaFragment fragment) {
        this.fragment = fragment;
    }
}
