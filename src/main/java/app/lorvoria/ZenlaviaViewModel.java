/*
 * Search model for the Zenlavia screen that adds a flag for whether the search UI is visible.
 */
package app.lorvoria;

import kotlinx.coroutines.flow.MutableStateFlow;

import search.BaseSearchModel;

public final class ZenlaviaViewModel extends BaseSearchModel {
    public final MutableStateFlow<Boolean> searchVisible = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final kotlinx.coroutines.flow.StateFlow<Boolean> searchVisibleLive;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> permissionRequests;

    public ZenlaviaViewModel() {
        super(2);
        MutableStateFlow<Boolean> enabled = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.TRUE);
        // SearchMenuListener writes searchVisible, and the fragment reads it through this
        // read-only view.
        searchVisibleLive = kotlinx.coroutines.flow.FlowKt.asStateFlow(searchVisible);
        // The writable flow behind permissionRequests is only a local, so this class never writes
        // it again.
        permissionRequests = kotlinx.coroutines.flow.FlowKt.asStateFlow(enabled);
    }
}
