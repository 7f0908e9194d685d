/*
 * Runs the registration screen where the user picks a date in a calendar and a time slot in a
 * list, using a view model built from the registration entry's step results. The constructor
 * inflates the layout and creates the view model. All wiring waits for onAttachedToWindow, which
 * creates the slot adapter, copies any saved date and time result into the view model state, and
 * loads free dates only when none are known. After that, flows in the view model state drive the
 * calendar's range, colours and selection, the slot list, the animator panels and the notify
 * checkbox, each collected in the view's lifecycle scope. User choices go back the other way: a
 * slot chosen in the adapter goes to selectTime, and a tapped calendar date clears the times
 * before calling selectDate.
 */
package com.sc.mfclocal.cabinet.registration.select_time

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Toast
import com.ashokvarma.bottomnavigation.a_2
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseFrameLayout
import app.core.diManager
import app.utils.setVisible
import app.utils.showChild
import app.flow.launchWhenStarted
import app.selecttime.flow.SelectTimeViewModel
import app.selecttime.flow.TimeItemAdapter
import app.timepicker.TimeSlotAdapter
import kotlinx.android.synthetic.main.view_select_time_new.view.*
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * View for choosing a date and a time slot during registration.
 */

@SuppressLint("ViewConstructor")
class SelectTimeView(
    context: Context,
    regId: Long,
) : BaseFrameLayout<SelectTimeViewModel>(context) {

    private var adapter: TimeItemAdapter? = null
    lateinit var timeItemViewModel: TimeSlotAdapter


    init {
        // Gets or creates the entry for this registration id; its step results feed the view model
        // and are read again when the view attaches.
        val stepResults = diManager.getOrCreateEntry(regId).stepResults()
        LayoutInflater.from(context).inflate(R.layout.view_select_time_new, this, true)

        timeItemViewModel = TimeSlotAdapter()

        // The saved time result is passed as the starting value, and it may be null on a first
        // visit.
        viewModel = diManager.cacheComponent.viewModel(
            stepResults, stepResults.timeState.value
        )

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        adapter = TimeItemAdapter(this)
        rv_times.adapter = adapter
        rv_times.itemAnimator = null
        // Each slot the adapter reports as selected is forwarded to selectTime while the view is
        // started.
        launchWhenStarted(
            adapter!!.selectedLiveData.onEach { viewModel.selectTime(it) },
            lifecycleCoroutineScope
        )
        btn_retry_dates.setOnClickListener { viewModel.loadFreeDatesAndTimes() }
        // Retrying times runs selectDate again for the date already chosen; if no date is
        // selected, the tap does nothing.
        btn_retry_times.setOnClickListener {
            viewModel.state.selectedDateState.value?.let {
                viewModel.selectDate(it)
            }
        }

        // Restore the state from the saved step result
        with(viewModel) {
            // With no saved result, the restore is skipped and the state keeps what the view model
            // built.
            val timeResult = stepResults.timeState.value ?: return@with

            val dates = timeResult.dates
            val selectedDate = timeResult.selectedDate
            val times = timeResult.times
            val selectedTime = timeResult.selectedTime

            state.apply {
                availableDatesState.value = dates
                selectedDateState.value = selectedDate
                setTimes(times)
                selectedTimeLiveState.value = selectedTime
            }
        }

        // Free dates are fetched only when none were restored, so reattaching with a saved result
        // does not reload them.
        if (viewModel.state.availableDatesState.value.isNullOrEmpty()) {
            viewModel.loadFreeDatesAndTimes()
        }

        viewModel.state.let {
            // Only a take() result of true shows the toast; false or null results pass silently.
            launchWhenStarted(it.errorLive.map { error ->
                error?.take()?.let { isTimeTaken ->
                    if (isTimeTaken) {
                        Toast.makeText(
                            context,
                            R.string.registration_error_time_has_ticket,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }, lifecycleCoroutineScope)

            // The list emitted here is treated as the bookable dates: a non-empty list allows
            // single selection, while null or empty disables selecting.
            launchWhenStarted(it.selectedTimeLive.map {
                if (!it.isNullOrEmpty()) {
                    calendar_view_date.selectionMode =
                        MaterialCalendarView.SELECTION_MODE_SINGLE
                } else {
                    calendar_view_date.selectionMode = MaterialCalendarView.SELECTION_MODE_NONE
                }
                // The first and last entries bound the calendar, so the list is expected in
                // ascending order; an empty list gives null bounds.
                it?.let { dateList ->
                    calendar_view_date.state().edit().setMinimumDate(dateList.firstOrNull())
                        .setMaximumDate(dateList.lastOrNull()).commit()
                    // Existing decorators are removed so that each new list does not stack its
                    // colour spans on top of the previous one's.
                    calendar_view_date.removeDecorators()
                    calendar_view_date.addDecorator(object : DayViewDecorator {
                        override fun shouldDecorate(day: CalendarDay) =
                            dateList.contains(day.date)

                        override fun decorate(view: DayViewFacade) {
                            view.addSpan(ForegroundColorSpan(a_2.p(resources, R.color.colorAnth)))
                        }
                    })

                    // Every day not in the list gets the disabled colour, so each visible day
                    // matches exactly one of the two decorators.
                    calendar_view_date.addDecorator(object : DayViewDecorator {
                        override fun shouldDecorate(day: CalendarDay) =
                            !dateList.contains(day.date)

                        override fun decorate(view: DayViewFacade) {
                            view.addSpan(ForegroundColorSpan(a_2.p(resources, R.color.disabled_button)))
                        }
                    })

                    // A tap empties the times and the chosen slot, passes the current
                    // timeStateLive value to selectTime, and then requests times only for a date
                    // in the list.
                    calendar_view_date.setOnDateChangedListener { widget, date, selected ->
                        viewModel.state.setTimes(listOf())
                        viewModel.state.selectedTimeLiveState.value = null
                        viewModel.selectTime(viewModel.state.timeStateLive.value)
                        if (dateList.contains(date.date)) viewModel.selectDate(date.date)
                    }

                }

            }, lifecycleCoroutineScope)

            launchWhenStarted(it.selectedDateLive.map {
                it?.let {
                    calendar_view_date.apply {
                        setSelectedDate(CalendarDay.from(it))
                        // Moves both the selection and the shown month to the date without
                        // animation; a null date leaves the calendar unchanged.
                        this.setCurrentDate(CalendarDay.from(it), false)
                    }
                }
            }, lifecycleCoroutineScope)

            launchWhenStarted(it.slotCountLive.map {
                view_animator_dates.showChild(it)
            }, lifecycleCoroutineScope)

            launchWhenStarted(it.availableTimesLive.map {
                if (!it.isNullOrEmpty()) {
                    // A null or empty list is ignored, so the adapter keeps its previous slots;
                    // the new ArrayList gives the adapter a list separate from the state's.
                    adapter?.submitList(ArrayList(it))
                }
            }, lifecycleCoroutineScope)

            launchWhenStarted(it.availableTimesStateLive.map {
                view_animator_times.showChild(it)
            }, lifecycleCoroutineScope)

            launchWhenStarted(it.loadingLive.map {
                cb_free_slots_notify.setVisible(it)
            }, lifecycleCoroutineScope)

            launchWhenStarted(it.notifyLive.map { isChecked ->
                cb_free_slots_notify.isChecked = isChecked
            }, lifecycleCoroutineScope)
        }
    }
}
