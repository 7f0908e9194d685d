/*
 * Checks two small functions: FormPageItem, applied to a feedback draft, swaps in one page's text,
 * and ResultFunctions joins lists of ids.
 */
package feedback;

import static org.junit.Assert.assertEquals;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.FormPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapping.ResultFunctions;

import org.junit.Test;

public class DraftChangesTest {
    @Test
    public void aPageChangeReplacesOnlyThatPagesText() {
        FeedbackDraft empty = FeedbackDraft.Companion.getEMPTY();
        FormPage page = new FormPage(FormPage.Page.PAGE_TICKETS, "x");
        // pagesTexts is indexed by Page ordinal, so the expected list is the empty draft's list
        // with only the PAGE_TICKETS slot replaced.
        List<FormPage> expected = new ArrayList<>(empty.getPagesTexts());
        expected.set(FormPage.Page.PAGE_TICKETS.ordinal(), page);
        assertEquals(expected, new FormPageItem(page).invoke(empty).getPagesTexts());
    }

    @Test
    public void theIdListsOfTheFilialsAreJoinedInOrder() throws Exception {
        // The inner lists are joined in order: [a, b] and [c] give [a, b, c].
        Object joined = new ResultFunctions(1).apply(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c")));
        assertEquals(Arrays.asList("a", "b", "c"), joined);
    }
}
