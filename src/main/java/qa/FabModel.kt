/*
 * View model that pairs the map markers interactor with the map state; viewModel is that same
 * state object.
 */
package qa

import app.loading.LoadingViewModel
import zenlavia.interactors.GetZenlaviaForMapInteractor

class FabModel internal constructor(
    internal val interactor: GetZenlaviaForMapInteractor,
    val state: ZenlaviaMapState
) : LoadingViewModel() {
    @JvmField val viewModel = state
}
