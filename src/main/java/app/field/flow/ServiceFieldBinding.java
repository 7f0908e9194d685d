/*
 * Common contract by which each field holder exposes its edits as a value flow.
 */
package app.field.flow;

import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import kotlinx.coroutines.flow.Flow;

public interface ServiceFieldBinding {
    Flow<ServiceFieldValue> valueFlow();
}
