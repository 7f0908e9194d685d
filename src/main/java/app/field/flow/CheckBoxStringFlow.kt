/*
 * Takes the 1 or 0 from a CheckBoxIntFlow and forwards it as text, so a checked box arrives as "1"
 * and an unchecked one as "0".
 */
package app.field.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckBoxStringFlow(
    private val upstream: CheckBoxIntFlow
) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(Emitter(downstream))
    }

    class Emitter(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) = downstream.emit(value.toString())
    }
}
