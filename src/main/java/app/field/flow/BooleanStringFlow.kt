/*
 * Maps each Boolean from the upstream flow to its string form, "true" or "false", and forwards it
 * as it arrives; each collector gets a new Emitter.
 */
package app.field.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStringFlow(
    private val upstream: Flow<Boolean>
) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(Emitter(downstream))
    }

    class Emitter(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) = downstream.emit(value.toString())
    }
}
