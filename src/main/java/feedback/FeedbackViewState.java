/*
 * Immutable state of the feedback screen: the current draft, which is null until one is loaded,
 * and whether a send is in progress. equals and hashCode cover both fields.
 */
package feedback;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewState
{
    public final FeedbackDraft draft;
    public final boolean isSending;

    public FeedbackViewState(FeedbackDraft feedbackDraft, boolean isSending)
    {
        draft = feedbackDraft;
        this.isSending = isSending;
    }

    @Override
    public final String toString()
    {
        return "FeedbackViewState(draft=" + draft + ", isSending=" + isSending + ')';
    }

    /**
     * Bit 1 of mask keeps state.draft and bit 2 keeps state.isSending, ignoring the value passed;
     * a clear bit takes the argument. For example, copy(vs, null, true, 1) keeps the draft and
     * sets isSending to true.
     */
    public static FeedbackViewState copy(FeedbackViewState state, FeedbackDraft draft, boolean isSending, int mask)
    {
        if ((mask & 1) != 0)
        {
            draft = state.draft;
        }
        if ((mask & 2) != 0)
        {
            isSending = state.isSending;
        }
        return new FeedbackViewState(draft, isSending);
    }

    @Override
    public final int hashCode()
    {
        return ((draft == null ? 0 : draft.hashCode()) * 31 + (isSending ? 1 : 0));
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof FeedbackViewState))
            return false;
        FeedbackViewState feedbackViewState = (FeedbackViewState)other;
        if (!Intrinsics.areEqual(draft, feedbackViewState.draft))
            return false;
        return isSending == feedbackViewState.isSending;
    }
}
