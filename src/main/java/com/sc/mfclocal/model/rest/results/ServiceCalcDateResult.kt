/*
 * Holds reglament_date and fact_date as strings exactly as received, without parsing them into
 * dates.
 */
package com.sc.mfclocal.model.rest.results

data class ServiceCalcDateResult(
    val reglament_date: String,
    val fact_date: String
)
