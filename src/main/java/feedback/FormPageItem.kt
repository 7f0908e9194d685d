package feedback

import com.sc.mfclocal.model.entity.FeedbackDraft
import com.sc.mfclocal.model.entity.FormPage

/** Feedback draft change: the typed page text replaces the draft's text for that page. */
class FormPageItem(private val page: FormPage) : (FeedbackDraft) -> FeedbackDraft {
    override fun invoke(draft: FeedbackDraft): FeedbackDraft =
        draft.copy(pagesTexts = draft.pagesTexts.map { if (it.page == page.page) page else it })
}
