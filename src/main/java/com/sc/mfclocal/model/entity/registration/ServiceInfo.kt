package com.sc.mfclocal.model.entity.registration

/**
 * The info of service
 *
 * @property uuid A uuid of service
 * @property name A name of service
 * @property fields The service fields
 */
data class ServiceInfo(
    val uuid: String,
    val name: String,
    val fields: List<ServiceField>
)
