package app.review

import com.sc.mfclocal.model.entity.ReviewDraft

/** Review draft change: the typed message replaces the draft's one. */
class ReviewError(private val message: String) : (ReviewDraft) -> ReviewDraft {
    override fun invoke(draft: ReviewDraft): ReviewDraft = draft.copy(message = message)
}
