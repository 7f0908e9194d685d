package app.pagination2;

import androidx.databinding.ViewDataBinding;

import app.image.BindingAdapter;
import app.image.ListItem;
import ui.binding2.SelectionState;

/**
 * The primary layout is used for item rows and the secondary for the loading row. Both rows read
 * the same SelectionState.
 */
public final class PaginationAdapter extends BindingAdapter<ViewDataBinding, ListItem> {

    public final SelectionState<ListItem> dataSource;
    public final int itemLayout;
    public final int loadingLayout;

    @Override
    public final int getPrimaryLayoutId() {
        return itemLayout;
    }

    @Override
    public final int getSecondaryLayoutId() {
        return loadingLayout;
    }

    @Override
    public final SelectionState<ListItem> getViewModel() {
        return dataSource;
    }

    /**
     * loadingLayout is 0 when setupPagination is called without bit 8 in defaultsMask.
     */
    public final void selectItem(int position) {
        // The row's click has already selected it in the data source (a request card toggles its
        // expansion there), so the row is only drawn again.
        notifyItemChanged(position);
    }

    public final java.util.List<ListItem> getItems() {
        return dataSource.getItems();
    }

    public PaginationAdapter(SelectionState<ListItem> dataSource, int itemLayout, int loadingLayout) {
        this.dataSource = dataSource;
        this.itemLayout = itemLayout;
        this.loadingLayout = loadingLayout;
    }
}
