package app.review

import com.sc.mfclocal.model.entity.ReviewDraft

/** Review draft change: the typed e-mail replaces the draft's one. */
class EmailChanged(private val email: String) : (ReviewDraft) -> ReviewDraft {
    override fun invoke(draft: ReviewDraft): ReviewDraft = draft.copy(email = email)
}
