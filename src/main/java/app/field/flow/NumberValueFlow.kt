/*
 * Turns the number text flow into validated field values. Each string is checked against the
 * field's required flag and numeric bounds, then wrapped with that result and the field type.
 */
package app.field.flow

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NumberValueFlow(
    private val upstream: NumberTextFlow,
    private val serviceField: ServiceFieldNewEO,
    private val validator: NumberFieldHolder
) : Flow<ServiceFieldValue> {

    class NumberValueCollector(
        private val collector: FlowCollector<ServiceFieldValue>,
        private val serviceField: ServiceFieldNewEO,
        private val validator: NumberFieldHolder
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            val number = value as String
            // A missing bound falls back to the Int extreme, so it never limits the value.
            val minValue = serviceField.minValue ?: Integer.MIN_VALUE
            val maxValue = serviceField.maxValue ?: Integer.MAX_VALUE
            // An empty optional field is valid; otherwise the text must parse to a number within the bounds
            val isErrorEnabled = !(serviceField.required || number.isNotEmpty()) ||
                    (number.toIntOrNull()?.let { it in minValue..maxValue } ?: false)
            // Example: with minValue 1 and maxValue 10, "5" gives true, while "12" and "abc" give
            // false. The flag is true when the value passes.
            val fieldValue = ServiceFieldValue(number, isErrorEnabled, serviceField.type)
            collector.emit(fieldValue)
        }
    }

    override suspend fun collect(collector: FlowCollector<ServiceFieldValue>) {
        // This fits the String-typed upstream because FlowCollector is contravariant in its type.
        val c: FlowCollector<String> = NumberValueCollector(collector, serviceField, validator)
        upstream.collect(c)
    }
}
