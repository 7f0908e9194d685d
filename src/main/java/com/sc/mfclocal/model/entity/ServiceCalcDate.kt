/*
 * Pairs two dates for a service calculation: reglamentDate and factDate.
 */
package com.sc.mfclocal.model.entity

import java.util.Date

data class ServiceCalcDate(
    val reglamentDate: Date,
    val factDate: Date
)
