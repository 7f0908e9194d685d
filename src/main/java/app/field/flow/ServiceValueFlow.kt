/*
 * Wraps each "true" or "false" string from a BooleanStringFlow in a ServiceFieldValue that carries
 * the field entity's type, with valid always set to true.
 */
package app.field.flow

import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceValueFlow(
    private val upstream: BooleanStringFlow,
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
         * For example, an upstream true arrives here as "true" and leaves as
         * ServiceFieldValue(value = "true", valid = true, type = fieldEntity.type).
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
