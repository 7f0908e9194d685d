package review

import com.sc.mfclocal.model.entity.ReviewDraft

/** Review draft change: the agreement checkbox value replaces the draft's one. */
class AgreeChanged(private val agree: Boolean) : (ReviewDraft) -> ReviewDraft {
    override fun invoke(draft: ReviewDraft): ReviewDraft = draft.copy(agree = agree)
}
