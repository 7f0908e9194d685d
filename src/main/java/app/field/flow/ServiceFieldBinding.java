package app.field.flow;

import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import oe.d_2;

/**
 * Each field holder exposes its value as a flow of ServiceFieldValue.
 */
public interface ServiceFieldBinding {
    d_2<ServiceFieldValue> valueFlow();
}
