/*
 * Wraps a news details response: a result flag, a code and a NewsResult payload.
 */
package com.sc.mfclocal.model.rest.results

class NewsDetailsResult(
    val original: Original
) {

    data class Original(
        val result: Boolean,
        val code: Int,
        val data: NewsResult
    )
}
