/*
 * Holds an error message with two separate flags, success and result.
 */
package com.sc.mfclocal.model.registration_rest.results

data class RegistrationResponseError (
    val message: String,
    val success: Boolean,
    val result: Boolean
)
