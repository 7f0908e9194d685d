/*
 * Feedback draft holding a name, page texts and a message; EMPTY gives one blank text per
 * FormPage.Page value.
 */
package com.sc.mfclocal.model.entity

data class FeedbackDraft(
        val fio: String,
        val pagesTexts: List<FormPage>,
        val message: String) {

    companion object {
        val EMPTY = createEmpty()

        private fun createEmpty(): FeedbackDraft {
            return FeedbackDraft("", FormPage.Page.values().map { FormPage(it, "") }, "")
        }
    }

    /**
     * Ignores fio; only the message or the page texts count.
     */
    fun isValid() = message.isNotEmpty() || pagesTexts.any() { it.text.isNotEmpty() }

}
