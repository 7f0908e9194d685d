/*
 * Emits a CheckBox's current checked state once, giving a collector a starting value before any
 * change arrives.
 */
package app.flow

import android.widget.CheckBox
import kotlinx.coroutines.flow.FlowCollector

class CheckedChangesInitialEmit(
        private val box: CheckBox
) {

    internal suspend fun emitInitial(
            collector: FlowCollector<Boolean>
    ) {
        val first =
                box.isChecked
        collector.emit(
                first
        )
    }
}
