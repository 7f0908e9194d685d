/*
 * Describes one input field of a service; hint, minValue and maxValue may be null.
 */
package com.sc.mfclocal.model.entity.registration

data class ServiceField(
    val code: String,
    val title: String,
    val hint: String?,
    val type: ServiceFieldType,
    val required: Boolean,
    val defaultValue: String,
    val minValue: Int?,
    val maxValue: Int?
)
