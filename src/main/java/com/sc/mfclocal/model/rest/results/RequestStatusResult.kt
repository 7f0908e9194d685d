package com.sc.mfclocal.model.rest.results

import s6.b_2

/**
 * Only comment and serviceType are nullable. Every other field is declared non-null.
 */
data class RequestStatusResult(
    val number: String,
    val status: String,
    val created_at: String,
    val snils: String,
    val comment: String?,
    val is_new: Boolean,
    @b_2("service")
    val serviceType: ServiceTypeResult?
)
