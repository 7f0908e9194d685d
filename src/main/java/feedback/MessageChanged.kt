package feedback

import com.sc.mfclocal.model.entity.FeedbackDraft

/** Feedback draft change: the typed message replaces the draft's one. */
class MessageChanged(private val message: String) : (FeedbackDraft) -> FeedbackDraft {
    override fun invoke(draft: FeedbackDraft): FeedbackDraft = draft.copy(message = message)
}
