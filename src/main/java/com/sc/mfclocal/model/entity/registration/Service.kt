/*
 * Immutable value pairing a service's uuid with its name.
 */
package com.sc.mfclocal.model.entity.registration

data class Service(
    val uuid: String,
    val name: String,
)
