/*
 * Holds two display texts plus a mobile case limit, zero when omitted.
 */
package com.sc.mfclocal.model.entity.registration

data class ManageOptions(
    val confirmMessageText: String,
    val rulesText: String,
    val maxCasesMobile: Int = 0
)
