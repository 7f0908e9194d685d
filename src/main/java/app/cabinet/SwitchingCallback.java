package app.cabinet;

import app.review.ReviewViewModel;

import io.reactivex.functions.Function;

/** Release-merged callbacks: kind picks the lambda, target is what it closes over. */
public final class SwitchingCallback implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                // Review: any load intent reads the stored draft (EMPTY when none is stored).
                return ((ReviewViewModel) target).repos.reviewStore.loadDraft();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
