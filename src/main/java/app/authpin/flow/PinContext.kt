package app.authpin.flow

import android.content.ContentResolver
import app.dispatch.RepoRequestHandler
import app.loading.LoadingViewModel
import app.logout.LogOutInteractor

/** View model of the PIN screen: the PIN state, the logout use case and the device-data request. */
class PinContext(
    @JvmField val pinViewModel: PinViewModel,
    @JvmField val cr: ContentResolver,
    logoutCache: LogOutInteractor,
    @JvmField val requestsStore: RepoRequestHandler
) : LoadingViewModel() {
    @JvmField val settingsRepo = logoutCache
    @JvmField val pinState = pinViewModel
}
