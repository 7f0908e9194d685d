/*
 * Holds one form entry: body text, queue position, its indicators with their count and maximum,
 * and an optional flag.
 */
package com.sc.mfclocal.model.entity.mkgu.new_form

data class FormItem(
    val body: String?,
    val id: Int?,
    val indicators: List<Indicator>,
    val indicators_cnt: Int?,
    val indicators_max: Int?,
    val optional: Boolean?,
    val queue: Int?
)
