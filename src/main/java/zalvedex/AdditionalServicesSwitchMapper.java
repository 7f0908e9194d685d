package zalvedex;

import app.personalinfo.PersonalInfoAction;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import norbeza.NorbeZaMapper2;
import sync.SyncChange;

/**
 * Switch-map function merged for several presenters by kind; kind 4: a confirmed personal info change clears the
 * stored data and the session first (NorbeZaMapper2 kind 4: the repositories' startAll, then the portal opens), as
 * personal info changes: isLogouting (Finished) while it runs, Unchanged once done.
 */
public final class AdditionalServicesSwitchMapper implements Function<Object, Object> {
    public final int kind;
    public final Object owner;

    public AdditionalServicesSwitchMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object event) {
        return ((Observable<?>) new NorbeZaMapper2(4, owner).apply(event)).map(change ->
                change == SyncChange.Started.INSTANCE ? PersonalInfoAction.Finished.INSTANCE : PersonalInfoAction.Unchanged.INSTANCE);
    }
}
