package review

import com.sc.mfclocal.model.entity.FormPage
import com.sc.mfclocal.model.entity.ReviewDraft
import org.junit.Assert.assertEquals
import org.junit.Test

class ReviewDraftChangesTest {
    @Test
    fun pageChangeReplacesOnlyItsPageAndAgreeChangeSetsTheFlag() {
        val page = FormPage(FormPage.Page.PAGE_TICKETS, "text")
        val draft = AgreeChanged(true).invoke(FormPageLoaded(page).invoke(ReviewDraft.EMPTY))
        assertEquals(ReviewDraft.EMPTY.pagesTexts.map { if (it.page == page.page) page else it }, draft.pagesTexts)
        assertEquals(true, draft.agree)
    }
}
