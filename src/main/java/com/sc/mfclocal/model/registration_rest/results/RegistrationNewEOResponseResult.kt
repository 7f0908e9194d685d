/*
 * Every field has a default, so it can be built without arguments.
 */
package com.sc.mfclocal.model.registration_rest.results

data class RegistrationNewEOResponseResult(
    val id: Long? = 0,
    val uuid: String = "",
    val computed_number: String = ""
)
