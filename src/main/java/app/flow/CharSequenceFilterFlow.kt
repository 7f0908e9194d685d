package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on the character sequences emitted
 * from the parent flow, but only while the input config
 * allows input.
 */
class CharSequenceFilterFlow(
        private val upstream: Flow<CharSequence?>,
        private val inputConfig: TextInputBinder
) : Flow<CharSequence?> {

    /**
     * Each collect wraps the collector anew, so every collection reads the same inputConfig.
     */
    override suspend fun collect(collector: FlowCollector<CharSequence?>) {
        upstream.collect(FilterCollector(collector, inputConfig))
    }

    /**
     * Helper class allowing us to emit values from the parent
     * flow and filter them at the same time.
     */
    class FilterCollector(
            private val downstream: FlowCollector<CharSequence?>,
            private val inputConfig: TextInputBinder
    ) : FlowCollector<CharSequence?> {

        override suspend fun emit(
                value: CharSequence?
        ) {
            // Checked per emission: values arriving while updating is false are dropped, not held
            // for later.
            if (inputConfig
                            .updating
            ) {
                downstream.emit(
                        value
                )
            }
        }

    }
}
