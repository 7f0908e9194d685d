/*
 * Immutable value pairing a locality's uuid with its display name.
 */
package com.sc.mfclocal.model.entity.registration

data class Locality(
    val uuid: String,
    val name: String
)
