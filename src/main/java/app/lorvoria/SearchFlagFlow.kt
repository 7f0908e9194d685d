/*
 * Sets the view model's active flag to false whenever upstream emits true, and leaves it unchanged
 * on false. Each value, either way, is passed downstream as Unit.
 */
package app.lorvoria

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFlagFlow(

    private val upstream: Flow<Boolean>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                if (value) {
                    (fragment.viewModel as ZenlaviaComponent).viewModel.active.value = false
                }

                collector.emit(Unit)
            }

        })

}
