/*
 * Server response envelope whose list payload and total may be null.
 */
package com.sc.mfclocal.model.rest.results

data class ServerResultNullList<T>(
    val result: Boolean,
    val code: Int,
    val data: List<T>?,
    val errors: Any?,
    val timestamp: ServerTimestamp,
    val total: Int?
) {
    /**
     * A separate type from ServerResultObject.ServerTimestamp, though the fields match.
     */
    data class ServerTimestamp(
        val date: String,
        val timezone_type: Int,
        val timezone: String
    )
}
