/*
 * Describes one indicator by numeric id, with optional text, queue position, display mode and its
 * values.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class Indicator(
    val description: String?,
    val id: Int,
    val queue: Int?,
    val title: String?,
    val values: List<Value>,
    val values_cnt: Int?,
    val view_as: String?,
)
