/*
 * Changes that FeedbackPresenter.reduce folds into FeedbackViewState. DraftChanged replaces the
 * draft and keeps isSending. SendRequested sets isSending, and SendCompleted or SendCancelled
 * clear it, all three keeping the draft. DraftChanged compares by its draft, so two changes with
 * equal drafts are equal; the other three are singletons, reached through their INSTANCE fields
 * and compared by identity.
 */
package feedback;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;

import mvi.Change;

public abstract class FeedbackChange implements Change
{
    public static final class DraftChanged extends FeedbackChange
    {
        public final FeedbackDraft draft;

        @Override
        public final String toString()
        {
            return "DraftChanged(draft=" + draft + ')';
        }

        public DraftChanged(FeedbackDraft feedbackDraft)
        {
            super();
            // A null draft is rejected here, so hashCode and equals can use it without null
            // checks.
            Intrinsics.checkNotNullParameter(feedbackDraft, "draft");
            draft = feedbackDraft;
        }

        @Override
        public final int hashCode()
        {
            return draft.hashCode();
        }

        @Override
        public final boolean equals(Object other)
        {
            if (this == other)
                return true;
            if (!(other instanceof DraftChanged))
                return false;
            DraftChanged feedbackChange = (DraftChanged)other;
            if (!Intrinsics.areEqual(draft, feedbackChange.draft))
                return false;
            return true;
        }
    }

    public static final class SendCancelled extends FeedbackChange
    {
        public static final SendCancelled INSTANCE = new SendCancelled();
    }

    public static final class SendCompleted extends FeedbackChange
    {
        public static final SendCompleted INSTANCE = new SendCompleted();
    }

    public static final class SendRequested extends FeedbackChange
    {
        public static final SendRequested INSTANCE = new SendRequested();
    }
}
