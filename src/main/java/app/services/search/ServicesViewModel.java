package app.services.search;

import oe.n_2;
import oe.s_2;

import search.BaseSearchViewModel;

public final class ServicesViewModel extends BaseSearchViewModel {
    public final s_2 searchActiveState = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    /**
     * A read-only view of searchActiveState. PagerResetFlow in setupViews consumes it.
     */
    public final n_2 searchActive = new n_2<>(this.searchActiveState);

    public ServicesViewModel() {
        super(2);
    }
}
