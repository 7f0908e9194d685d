package app.lorvoria;

import android.view.MenuItem;

import app.pagination2.BaseFragment;

import oe.s_2;

public final class SearchMenuListener implements MenuItem.OnMenuItemClickListener {
    public final ZenlaviaFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BaseFragment owner = fragment;
        ee.i_2.e(owner, "this$0");
        ee.i_2.e(item, "it");
        ZenlaviaViewModel model = ((ZenlaviaComponent) owner.requireViewModel()).viewModel;
        s_2 searchVisible = model.searchVisible;
        Boolean shown = Boolean.TRUE;
        // Both searchVisible and searchShown become true.
        searchVisible.setValue(shown);
        ((oe.m_2) model.searchShown).setValue(shown);
        // Returning true marks the click as handled.
        return true;
    }

    public SearchMenuListener(ZenlaviaFragment fragment) {
        this.fragment = fragment;
    }
}
