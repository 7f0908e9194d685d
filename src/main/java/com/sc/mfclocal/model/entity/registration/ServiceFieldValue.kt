/*
 * Pairs a field's entered value with its validity and optional type.
 */
package com.sc.mfclocal.model.entity.registration

data class ServiceFieldValue(
    val value: String,
    val valid: Boolean,
    val type: String = ""
)
