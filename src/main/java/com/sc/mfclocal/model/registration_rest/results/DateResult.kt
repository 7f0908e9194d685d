/*
 * Pairs a date kept as a string with a list of integer locations.
 */
package com.sc.mfclocal.model.registration_rest.results

data class DateResult(
    val date: String,
    val locations: List<Int>
)
