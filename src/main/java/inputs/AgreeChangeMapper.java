package inputs;

import io.reactivex.functions.Predicate;

/** Lets a check box change through only when the user made it, not render. */
public final class AgreeChangeMapper implements Predicate<Object> {
    public final CheckBoxBinder binder;

    public AgreeChangeMapper(CheckBoxBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean test(Object checked) {
        return binder.emitChanges;
    }
}
