/*
 * Immutable record of nullable text fields, an id and min/max integers.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class Value(
    val alt: String?,
    val description: String?,
    val id: Int?,
    val max: Int?,
    val min: Int?,
    val title: String?
)
