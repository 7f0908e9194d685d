package app.registration

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.RegionConfig
import app.config.RegionConfigHolder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class RegistrationBookingTest {
    private lateinit var server: RegionServer

    @Before
    fun start() {
        server = RegionServer.start(0, Paths.get("stubs/server/data"))
        System.setProperty(RegionConfig.BASE_URL_SETTING, server.baseUrl())
        RegionConfigHolder.getRegionConfig().load()
    }

    @After
    fun stop() = server.stop()

    private fun settle() = repeat(8) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    private fun <T : View> all(v: View, c: Class<T>): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    private fun tap(root: View, text: String) = all(root, TextView::class.java).first { it.isShown && it.text.toString() == text }
        .let { var v: View = it; while (!v.isClickable) v = v.parent as View; v }.performClick()

    private fun dump(v: View, d: Int = 0) {
        println("  ".repeat(d) + v.javaClass.simpleName + (if (v.id != View.NO_ID) " #" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "") + ((v as? TextView)?.text?.let { " \"$it\"" } ?: "") + (if (v.isShown) "" else " (hidden)"))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun officeFirst() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        root.findViewById<View>(R.id.btn_registration).performClick(); settle()
        root.findViewById<RecyclerView>(R.id.rv_types).getChildAt(0).performClick()
        root.findViewById<View>(R.id.button1).performClick(); settle()
        tap(root, "Северный офис"); root.findViewById<View>(R.id.button1).performClick(); settle()
        tap(root, "Выдача паспорта гражданина"); root.findViewById<View>(R.id.button1).performClick(); settle()
        val time = all(root, SelectTimeView::class.java).single()
        val day = time.viewModel.state.availableDatesState.value!!.first()
        root.findViewById<MaterialCalendarView>(R.id.calendar_view_date).onDateClicked(CalendarDay.from(day)); settle()
        root.findViewById<RecyclerView>(R.id.rv_times).getChildAt(0).performClick(); settle()
        root.findViewById<View>(R.id.button1).performClick(); settle()
        root.findViewById<TextView>(R.id.et_fio).text = "Петров Пётр"
        root.findViewById<TextView>(R.id.et_phone).text = "9001234567"
        root.findViewById<TextView>(R.id.et_email).text = "petrov@example.ru"
        root.findViewById<View>(R.id.cb_agree).performClick(); settle()
        dump(root)
        root.findViewById<View>(R.id.button0).performClick(); settle()
        dump(root)
    }
}
