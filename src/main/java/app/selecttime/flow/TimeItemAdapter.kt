package app.selecttime.flow

import app.binding.TimeSlotBinding
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView
import com.sc.mfclocal.model.entity.registration.TimeState
import ui.binding2.BindingAdapter
import ui.binding2.SelectionState

/** The time slots of the chosen date, with the view's selection state. */
class TimeItemAdapter(view: SelectTimeView) : BindingAdapter<TimeSlotBinding, TimeState>() {
    private val itemViewModel = view.timeItemViewModel

    override fun getViewModel(): SelectionState<TimeState> = itemViewModel

    override fun getLayoutId() = R.layout.item_time_slot
}
