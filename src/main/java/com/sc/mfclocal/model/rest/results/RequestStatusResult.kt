package com.sc.mfclocal.model.rest.results

import com.google.gson.annotations.SerializedName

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
    @SerializedName("service")
    val serviceType: ServiceTypeResult?
)
