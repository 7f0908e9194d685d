/*
 * Describes a service whose fields come as a plain list.
 */
package com.sc.mfclocal.model.registration_rest.results

data class ServiceInfoResult(
    val serviceUuid: String,
    val serviceName: String,
    val fields: List<ServiceFieldResult>?
) {
    /**
     * Callers get an empty list instead of null.
     */
    fun fieldsList() = fields ?: emptyList()
}
