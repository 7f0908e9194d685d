/*
 * Passes along each upstream value as text. Values are cast to a nullable CharSequence and emitted
 * as their toString() result.
 */
package app.field.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringTextFlow(private val upstream: Flow<Any?>) : Flow<String> {

    class StringTextCollector(private val collector: FlowCollector<String>) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The cast throws ClassCastException for any other type, and null turns into the text
            // "null".
            collector.emit((value as CharSequence?).toString())
        }
    }

    override suspend fun collect(collector: FlowCollector<String>) {
        val c: FlowCollector<Any?> = StringTextCollector(collector)
        upstream.collect(c)
    }
}
