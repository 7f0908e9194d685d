/*
 * Immutable record with only created_at guaranteed non-null; every other field may be null, and
 * fields typed Any? carry no fixed shape, so callers must check or cast them before use.
 */
package com.sc.mfclocal.model.mkgu_rest.results

data class RequestForMarkResult(
    val comment: String?,
    val created_at: String,
    val creation_filial_ext_id: Int?,
    val id: Int?,
    val is_mkgu_rated: Boolean?,
    val is_new: Boolean?,
    val issue_date: String?,
    val issue_filial: Any?,
    val issue_filial_ext_id: Int?,
    val issue_filial_title: Any?,
    val mkguStatus: String?,
    val number: String?,
    val service: Any?,
    val service_ext_id: Int?,
    val snils: String?,
    val status: String?,
    val sub_service: Any?,
    val sub_service_ext_id: Any?,
    val updated_at: String?
)
