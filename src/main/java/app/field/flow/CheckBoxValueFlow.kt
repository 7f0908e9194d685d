/*
 * Ends the checkbox chain by wrapping each "1" or "0" string from CheckBoxStringFlow in a
 * ServiceFieldValue that carries the field entity's type. Every value is marked valid whatever its
 * content.
 */
package app.field.flow

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckBoxValueFlow(
    private val upstream: CheckBoxStringFlow,
    private val fieldEntity: ServiceFieldNewEO
) : Flow<ServiceFieldValue> {
    override suspend fun collect(downstream: FlowCollector<ServiceFieldValue>) {
        upstream.collect(Emitter(downstream, fieldEntity))
    }

    class Emitter(
        private val downstream: FlowCollector<ServiceFieldValue>,
        private val fieldEntity: ServiceFieldNewEO
    ) : FlowCollector<String> {
        /**
         * The type is read from fieldEntity on each emission, so every value carries whatever type
         * the entity holds at that moment.
         */
        override suspend fun emit(value: String) = downstream.emit(
            ServiceFieldValue(
                value = value,
                valid = true,
                type = fieldEntity.type
            )
        )
    }
}
