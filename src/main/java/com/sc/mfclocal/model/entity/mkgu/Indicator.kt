/*
 * Describes one indicator by string id, with block title, own title, optional description and its
 * selectable values.
 */
package com.sc.mfclocal.model.entity.mkgu

data class Indicator(
    val id: String,
    val blockTitle: String,
    val title: String,
    val description: String?,
    val values: List<IndicatorValue>
)
