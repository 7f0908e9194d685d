/*
 * Emits the EditText's current text once, so a collector has the field's starting value before any
 * later edits.
 */
package app.flow

import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

class TextChangesInitialEmit(
        private val editText: EditText
) {

    internal suspend fun emitInitial(
            collector: FlowCollector<CharSequence?>
    ) {
        val first =
                editText
                        .text
        collector
                .emit(
                        first
                )
    }

}
