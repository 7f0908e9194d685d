/*
 * Search view model for the services screen; it adds a search-active flag to the base search
 * state.
 */
package app.services.search;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import search.BaseSearchViewModel;

public final class ServicesViewModel extends BaseSearchViewModel {
    public final MutableStateFlow<Boolean> searchActiveState = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    /**
     * Read-only view over searchActiveState that ServicesFragment collects; writes go through
     * searchActiveState.
     */
    public final kotlinx.coroutines.flow.StateFlow<Boolean> searchActive = FlowKt.asStateFlow(this.searchActiveState);

    public ServicesViewModel() {
        super(2);
    }
}
