/*
 * Immutable holder of an infobox's name, uuid and address, all non-null strings.
 */
package com.sc.mfclocal.model.registration_rest.results

data class AddressResult (
    val infoboxName: String,
    val infoboxUuid: String,
    val infoboxAddress: String
)
