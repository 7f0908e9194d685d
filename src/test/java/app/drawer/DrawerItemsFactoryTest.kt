/*
 * Drives the drawer's item list through system properties. Each test sets region, payment and chat
 * settings, reloads the region config and keeps only the optional titles, so fixed drawer items
 * never affect the assertions. The @After step clears the same four properties so that one test's
 * region cannot leak into the next.
 */
package app.drawer

import app.config.RegionConfig
import app.config.RegionConfigHolder
import com.sc.mfckomi.R
import menu.DrawerItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The drawer's region items: business only in the NSO region, payment and chat only when their settings are given. */
class DrawerItemsFactoryTest {
    private val optional = listOf(R.string.drawer_business, R.string.drawer_payment, R.string.drawer_chat)

    private fun items(vararg settings: Pair<String, String>): List<Int> {
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        // The properties are set before load(), so the reloaded config reads them; with none set,
        // the test expects no optional items.
        RegionConfigHolder.getRegionConfig().load()
        // Filtering by the optional list keeps drawer order, which the kbr test relies on: payment
        // must come before chat.
        return (DrawerItemsFactory.INSTANCE.invoke() as List<*>).map { (it as DrawerItem).titleRes }.filter { it in optional }
    }

    @After
    fun clear() = listOf(RegionConfigHolder.REGION_SETTING, RegionConfig.PAYMENT_URL_SETTING, RegionConfig.CHAT_ACCOUNT_SETTING,
        RegionConfig.CHAT_WIDGET_SETTING).forEach { System.clearProperty(it) }

    @Test
    fun komiByDefaultHasNone() = assertEquals(emptyList<Int>(), items())

    @Test
    fun nsoHasBusiness() = assertEquals(listOf(R.string.drawer_business), items(RegionConfigHolder.REGION_SETTING to "nso"))

    @Test
    fun kbrWithPaymentAndChatHasBoth() = assertEquals(listOf(R.string.drawer_payment, R.string.drawer_chat), items(RegionConfigHolder.REGION_SETTING to "kbr",
        RegionConfig.PAYMENT_URL_SETTING to "https://pay.example/", RegionConfig.CHAT_ACCOUNT_SETTING to "a", RegionConfig.CHAT_WIDGET_SETTING to "w"))
}
