package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps a stream of [CharSequence] emissions
 * to a stream of [String] emissions.
 */
class StringMapFlow(
        private val upstream: CharSequenceFilterFlow
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringMapCollector(collector))
    }

    class StringMapCollector(
            private val downstream: FlowCollector<String>
    ) : FlowCollector<CharSequence?> {
        override suspend fun emit(
                value: CharSequence?
        ) {
            // A null value becomes the text "null", not an empty string, since toString is called
            // on a nullable receiver.
            downstream.emit(
                    value.toString()
            )
        }

    }
}
