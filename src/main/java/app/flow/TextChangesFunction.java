package app.flow;

import io.reactivex.functions.Predicate;

/** Passes text changes on only while the binder is not setting the text itself. */
public final class TextChangesFunction implements Predicate<CharSequence> {
    public final TextInputBinder binder;

    public TextChangesFunction(TextInputBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean test(CharSequence text) {
        return binder.updating;
    }
}
