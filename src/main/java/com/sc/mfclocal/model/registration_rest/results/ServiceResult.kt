/*
 * Minimal service reference pairing a uuid with its title.
 */
package com.sc.mfclocal.model.registration_rest.results

data class ServiceResult(
    val uuid: String,
    val title: String
)
