package review

import com.sc.mfclocal.model.entity.FormPage
import com.sc.mfclocal.model.entity.ReviewDraft

/** Review draft change: the edited page's text replaces that page's entry. */
class FormPageLoaded(private val formPage: FormPage) : (ReviewDraft) -> ReviewDraft {
    override fun invoke(draft: ReviewDraft): ReviewDraft =
        draft.copy(pagesTexts = draft.pagesTexts.map { if (it.page == formPage.page) formPage else it })
}
