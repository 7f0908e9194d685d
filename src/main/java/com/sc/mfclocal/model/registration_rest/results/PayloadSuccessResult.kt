/*
 * Carries a registration's identifiers, service name and times, with contact details nested
 * separately.
 */
package com.sc.mfclocal.model.registration_rest.results

/**
 * Both times are plain strings, so no time format is enforced here.
 */
data class PayloadSuccessResult (
    val uuid: String,
    val clientNum: String?,
    val prefix: String?,
    val serviceName : String,
    val regTime: String,
    val fillTime: String,
    val additionalInfo: AdditionalInfo) {
    /**
     * Fields can hold any string keys.
     */
    data class AdditionalInfo(
        val secondName: String,
        val phone: String,
        val fields: Map<String, String>
    )
}
