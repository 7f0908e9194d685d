/*
 * Pairs a timeline string with its TimeAccessResult; both are required.
 */
package com.sc.mfclocal.model.registration_rest.results

data class TimeStateResult(
    val timeline: String,
    val access: TimeAccessResult
)
