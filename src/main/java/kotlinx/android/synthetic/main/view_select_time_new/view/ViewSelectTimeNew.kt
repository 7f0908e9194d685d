// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_select_time_new.xml
package kotlinx.android.synthetic.main.view_select_time_new.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfckomi.R

/**
 * Each property runs findViewById on every read, searching only the receiver and its descendants.
 */
val View.rv_times: RecyclerView get() = findViewById(R.id.rv_times)
val View.btn_retry_dates: Button get() = findViewById(R.id.btn_retry_dates)
val View.btn_retry_times: Button get() = findViewById(R.id.btn_retry_times)
/**
 * This is a MaterialCalendarView from the prolificinteractive library, not the platform calendar
 * widget.
 */
val View.calendar_view_date: MaterialCalendarView get() = findViewById(R.id.calendar_view_date)
/**
 * A ViewAnimator displays one child at a time, chosen through displayedChild, and dates and times
 * have separate animators.
 */
val View.view_animator_dates: ViewAnimator get() = findViewById(R.id.view_animator_dates)
val View.view_animator_times: ViewAnimator get() = findViewById(R.id.view_animator_times)
/**
 * Typed as CheckBox, giving direct access to isChecked.
 */
val View.cb_free_slots_notify: CheckBox get() = findViewById(R.id.cb_free_slots_notify)
