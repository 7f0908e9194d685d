/*
 * Immutable value pairing a region's uuid with its display name.
 */
package com.sc.mfclocal.model.entity.registration

data class Region(
    val uuid: String,
    val name: String
)
