/*
 * Server response envelope carrying a single payload of type T, plus an optional message.
 */
package com.sc.mfclocal.model.rest.results

data class ServerResultObject<T>(
    val result: Boolean,
    val code: Int,
    val data: T,
    val errors: Any?,
    val timestamp: ServerTimestamp,
    val message: String?
) {
    /**
     * Same fields as ServerResultNullList.ServerTimestamp, but the two types are not
     * interchangeable.
     */
    data class ServerTimestamp(
        val date: String,
        val timezone_type: Int,
        val timezone: String
    )
}
