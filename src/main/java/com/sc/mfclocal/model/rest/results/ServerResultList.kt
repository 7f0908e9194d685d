/*
 * Wraps a server response carrying a list of T, plus result flag, code, errors, timestamp and an
 * optional total.
 */
package com.sc.mfclocal.model.rest.results

data class ServerResultList<T>(
    val result: Boolean,
    val code: Int,
    val data: List<T>,
    val errors: Any?,
    val timestamp: ServerTimestamp,
    val total: Int?
) {
    data class ServerTimestamp(
        val date: String,
        val timezone_type: Int,
        val timezone: String
    )
}
