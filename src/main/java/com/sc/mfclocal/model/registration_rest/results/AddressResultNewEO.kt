/*
 * Immutable record compared by value, where id is a Long and cpguId an Int.
 */
package com.sc.mfclocal.model.registration_rest.results

data class AddressResultNewEO (
    val id: Long,
    val name: String,
    val type: String,
    val address: String,
    val cpguId: Int,
    val antiFraudEnabled: Boolean,
    val uuid: String
)
