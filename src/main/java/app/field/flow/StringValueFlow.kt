/*
 * Validates text from StringTextFlow against the field's required flag and length bounds. It emits
 * one ServiceFieldValue per string, carrying the result and the field type.
 */
package app.field.flow

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(
    private val upstream: StringTextFlow,
    private val serviceField: ServiceFieldNewEO
) : Flow<ServiceFieldValue> {

    class StringValueCollector(
        private val collector: FlowCollector<ServiceFieldValue>,
        private val serviceField: ServiceFieldNewEO
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            val text = value as String
            // minValue and maxValue are read as length limits here. A missing one falls back to
            // the Int extreme.
            val minLength = serviceField.minValue ?: Integer.MIN_VALUE
            val maxLength = serviceField.maxValue ?: Integer.MAX_VALUE
            // An empty optional field is valid; otherwise the text length must lie within the bounds
            val isErrorEnabled = (!serviceField.required && text.isEmpty()) || (text.length in minLength..maxLength)
            // Example: a required field without minValue accepts "", since length 0 lies in
            // Int.MIN_VALUE..Int.MAX_VALUE. With minValue 3, "ab" gives false.
            val fieldValue = ServiceFieldValue(text, isErrorEnabled, serviceField.type)
            collector.emit(fieldValue)
        }
    }

    override suspend fun collect(collector: FlowCollector<ServiceFieldValue>) {
        val c: FlowCollector<String> = StringValueCollector(collector, serviceField)
        upstream.collect(c)
    }

}
