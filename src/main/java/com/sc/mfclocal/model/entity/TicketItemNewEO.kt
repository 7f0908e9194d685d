/*
 * Booked-ticket model, with its office as a nested value.
 */
package com.sc.mfclocal.model.entity

/** A booked ticket as rest/book/get/{uid} returns it. */
data class TicketItemNewEO(
    val serviceUuid: String,
    val computed_datetime: String,
    val requesterName: String,
    val phone: String?,
    val email: String?,
    val fields: Map<String, String?>?,
    val filial: Filial
) {
    /**
     * eo_id may be null; address may not.
     */
    data class Filial(val eo_id: Long?, val address: String)
}
