/*
 * Pairs a time string with the location ids it applies to.
 */
package com.sc.mfclocal.model.registration_rest.results

data class TimeResult(
    val time: String,
    val locations: List<Int>
)
