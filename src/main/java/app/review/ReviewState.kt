/*
 * Review screen state: the draft, possibly null, and a progress flag; data class equality compares
 * both.
 */
package app.review

import com.sc.mfclocal.model.entity.ReviewDraft

data class ReviewState(@JvmField val draft: ReviewDraft?, @JvmField val progress: Boolean)
