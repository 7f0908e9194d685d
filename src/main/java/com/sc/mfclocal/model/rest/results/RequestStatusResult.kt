/*
 * Holds one request's status decoded from JSON; the key service fills serviceType, which may be
 * null.
 */
package com.sc.mfclocal.model.rest.results

import com.google.gson.annotations.SerializedName as b_2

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
