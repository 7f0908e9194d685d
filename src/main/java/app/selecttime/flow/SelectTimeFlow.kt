/*
 * Applies each non-null time selection, in order, in the collecting coroutine. The adapter
 * refreshes its selection if there is one, and the result of the view model's selectTime is
 * emitted downstream. Null values are emitted as null.
 */
package app.selecttime.flow

import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView
import com.sc.mfclocal.model.entity.registration.TimeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectTimeFlow(
    private val flow: Flow<TimeState?>,
    private val view: SelectTimeView
) : Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(
            SelectTimeCollector(
                collector = collector,
                view = view
            )
        )
    }

    class SelectTimeCollector(
        private val collector: FlowCollector<Unit?>,
        private val view: SelectTimeView
    ) : FlowCollector<TimeState?> {
        override suspend fun emit(value: TimeState?) {
            val result = value?.let { timeState ->
                view.adapter?.refreshSelection()
                view.viewModel.selectTime(timeState)
            }
            collector.emit(result)
        }
    }
}
