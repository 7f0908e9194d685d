/*
 * Two intersection flags, a success string and a description that may be null.
 */
package com.sc.mfclocal.model.registration_rest.results

data class CheckUserSlotsResult(
    val success: String,
    val hasIntersectionWithTicket: Boolean,
    val hasIntersectionWithService: Boolean,
    val description: String?
)
