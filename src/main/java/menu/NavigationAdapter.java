package menu;

import recycler.BaseAdapter;

/** Navigation menu rows; the row whose item id is selectedId shows as selected. */
public abstract class NavigationAdapter extends BaseAdapter<NavigationItem> {
    public long selectedId = -1;
}
