/*
 * Pairs a required uuid string with a required address string.
 */
package com.sc.mfclocal.model.entity.registration

data class Affiliate(
        val uuid: String,
        val address: String
)
