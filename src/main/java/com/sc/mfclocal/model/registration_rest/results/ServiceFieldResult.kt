/*
 * Immutable record of one service field: title, hint, type, three boolean flags, an optional code,
 * a default value and optional integer bounds.
 */
package com.sc.mfclocal.model.registration_rest.results

data class ServiceFieldResult (
    val uuid: String,
    val title: String,
    val hint: String,
    val type: ServiceFieldTypeResult,
    val required: Boolean,
    val deleted: Boolean,
    val system: Boolean,
    val code: String?,
    val defaultValue: String,
    val minValue: Int?,
    val maxValue: Int?
)
