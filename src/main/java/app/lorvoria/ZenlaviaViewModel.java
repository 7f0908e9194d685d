package app.lorvoria;

import oe.s_2;

import search.BaseSearchModel;

public final class ZenlaviaViewModel extends BaseSearchModel {
    public final s_2 searchVisible = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final oe.n_2 searchVisibleLive;
    public final oe.n_2 contentEnabled;

    public ZenlaviaViewModel() {
        // searchVisible starts false and content starts enabled. The enabled state is reachable
        // only through contentEnabled.
        super(2);
        s_2 enabled = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.TRUE);
        searchVisibleLive = new oe.n_2<>(searchVisible);
        contentEnabled = new oe.n_2<>(enabled);
    }
}
