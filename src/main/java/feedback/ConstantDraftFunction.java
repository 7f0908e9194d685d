package feedback;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import ee.i_2;

/**
 * Ignores its argument and always returns the draft captured at construction.
 */
public final class ConstantDraftFunction extends ee.j_2 implements de.l_2
{
    public final FeedbackDraft draft;

    @Override
    public final Object h(Object p1)
    {
        i_2.e((FeedbackDraft)p1, "<anonymous parameter 0>");
        return draft;
    }

    public ConstantDraftFunction(FeedbackDraft feedbackDraft)
    {
        super(1);
        draft = feedbackDraft;
    }
}
