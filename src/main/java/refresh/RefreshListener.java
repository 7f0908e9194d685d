package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pagination2.PaginatedListFragment;

/** Pull to refresh on a paged list asks the fragment for data again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PaginatedListFragment fragment;

    public RefreshListener(PaginatedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshData();
    }
}
