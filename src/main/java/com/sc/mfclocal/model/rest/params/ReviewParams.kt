/*
 * Review request fields; key has a default, and @JvmOverloads gives Java callers a constructor
 * without it.
 */
package com.sc.mfclocal.model.rest.params

data class ReviewParams @JvmOverloads constructor(
    val name: String,
    val email: String?,
    val body: String,
    val settings: Map<String, String>,
    val feedback_category_id: Int,
    val key: String = "REVIEW_KEY_PLACEHOLDER"
)
