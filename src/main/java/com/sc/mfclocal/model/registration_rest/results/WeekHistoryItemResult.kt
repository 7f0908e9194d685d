/*
 * One history value keyed by day and hour; all three are required Ints.
 */
package com.sc.mfclocal.model.registration_rest.results

data class WeekHistoryItemResult (
    val day: Int,
    val hour: Int,
    val value: Int
)
