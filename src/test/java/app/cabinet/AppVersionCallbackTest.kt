package app.cabinet

import appversion.AppVersionResult
import holder.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update offer: only a store version after the app's 1.3.3, compared part by part, reaches the cabinet's holder. */
@RunWith(RobolectricTestRunner::class)
class AppVersionCallbackTest {
    private fun offered(storeVersion: String?) = StateHolder().also { AppVersionCallback(MainViewModel(it, null)).onSuccess(AppVersionResult(storeVersion)) }.appUpdate.value

    @Test
    fun onlyANewerVersionIsOffered() {
        assertEquals(AppVersionResult("1.4.0"), offered("1.4.0"))
        assertEquals(null, offered("1.3.3"))
        assertEquals(null, offered("1.3.2"))
        assertEquals(null, offered(null))
        assertEquals(AppVersionResult("1.3.10"), offered("1.3.10"))
    }
}
