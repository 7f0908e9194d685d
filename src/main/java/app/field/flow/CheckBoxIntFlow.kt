/*
 * Turns each checked state from the upstream flow into 1 for true and 0 for false, and emits them
 * to the collector in the order received.
 */
package app.field.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckBoxIntFlow(
    private val upstream: Flow<Boolean>
) : Flow<Int> {
    override suspend fun collect(downstream: FlowCollector<Int>) {
        upstream.collect(Emitter(downstream))
    }

    class Emitter(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = downstream.emit(if (value) 1 else 0)
    }
}
