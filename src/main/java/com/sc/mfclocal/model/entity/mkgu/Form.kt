/*
 * Holds a form version string together with its ordered list of indicators.
 */
package com.sc.mfclocal.model.entity.mkgu

data class Form(
    val version: String,
    val indicators: List<Indicator>
)
