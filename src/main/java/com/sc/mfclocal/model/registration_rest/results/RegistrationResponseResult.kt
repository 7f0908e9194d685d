/*
 * Pairs a numeric code and description with a success flag; payload stays one string.
 */
package com.sc.mfclocal.model.registration_rest.results

data class RegistrationResponseResult (
    val code: Int,
    val description: String,
    val payload: String,
    val success: Boolean
)
