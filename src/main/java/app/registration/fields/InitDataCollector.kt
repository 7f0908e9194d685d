package app.registration.fields

import kotlinx.coroutines.flow.FlowCollector

/** Publishes the step result each time a non-null validity flag is emitted. */
class InitDataCollector(private val step: ServiceFieldsStep) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        with(step) {
            with(state) {
                // Null emissions are skipped; any non-null flag, true or false, republishes the
                // current result.
                if (value != null) stepResults.data.value = ServiceFieldsResult(fields, fieldValues, loaded)
            }
        }
    }
}
