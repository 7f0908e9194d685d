/*
 * Holds a review form's fields and computes whether the draft can be sent.
 */
package com.sc.mfclocal.model.entity

import app.flow.ValidationPatterns

data class ReviewDraft(
    val fio: String,
    val email: String,
    val pagesTexts: List<FormPage>,
    val message: String,
    val agree: Boolean,
) {
    companion object {
        /**
         * Blank draft with one empty page per FormPage.Page value.
         */
        val EMPTY = ReviewDraft(
            fio = "",
            email = "",
            pagesTexts = FormPage.Page.values().map { page -> FormPage(page, "") },
            message = "",
            agree = false
        )
    }

    // An empty email is treated as valid
    val isEmailValid get() = email.isEmpty() || ValidationPatterns.EMAIL_REGEX.matches(email)
    /**
     * Requires agreement, a valid email and some text in the message or on any page.
     */
    val isValid get() = agree && isEmailValid && (message.isNotEmpty() || pagesTexts.any { it.text.isNotEmpty() })
}
