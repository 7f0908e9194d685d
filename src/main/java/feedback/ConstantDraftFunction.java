/*
 * A one-argument function that ignores the FeedbackDraft it is given and always returns the draft
 * captured at construction.
 */
package feedback;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantDraftFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final FeedbackDraft draft;

    @Override
    public final Object invoke(Object p1)
    {
        // The argument must still be a non-null FeedbackDraft, or the cast or the check throws.
        Intrinsics.checkNotNullParameter((FeedbackDraft)p1, "<anonymous parameter 0>");
        return draft;
    }

    public ConstantDraftFunction(FeedbackDraft feedbackDraft)
    {
        super(1);
        draft = feedbackDraft;
    }
}
