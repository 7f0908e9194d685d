/*
 * Defines the changes that ReviewViewModel.reduce accepts. Sending, NotSending and Dismissed are
 * singletons that only switch progress, and DraftChanged carries a new draft.
 */
package app.review;

import com.sc.mfclocal.model.entity.ReviewDraft;

import kotlin.jvm.internal.Intrinsics;

import mvi.Change;

public abstract class ReviewFragmentEvent implements Change {

    public static final class Dismissed extends ReviewFragmentEvent {

        /**
         * The singleton changes use default identity equality, which the areEqual checks in reduce
         * rely on.
         */
        public static final Dismissed INSTANCE = new Dismissed();

    }

    public static final class NotSending extends ReviewFragmentEvent {

        public static final NotSending INSTANCE = new NotSending();

    }

    public static final class Sending extends ReviewFragmentEvent {

        public static final Sending INSTANCE = new Sending();

    }

    public static final class DraftChanged extends ReviewFragmentEvent {

        public final ReviewDraft draft;

        @Override
        public final String toString() {
            return "DraftChanged(draft=" + this.draft + ')';
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException when draft is null, whereas equals accepts a null draft.
            return this.draft.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            // Equal when the other object is this instance, or another DraftChanged whose draft
            // matches by areEqual; areEqual treats two nulls as equal.
            if (this != other) {
                if (other instanceof ReviewFragmentEvent.DraftChanged) {
                    ReviewFragmentEvent.DraftChanged event = (ReviewFragmentEvent.DraftChanged)other;
                    if (Intrinsics.areEqual(this.draft, event.draft)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public DraftChanged(ReviewDraft draft) {
            super();

            this.draft = draft;
        }
    }
}
