package app.di;

import app.di.scoped.Provider;
import util.FlowUtils;

/** GeoRepoImpl's permission checker: GeoRepoImpl keeps it and never calls it, so none is built. */
public final class PlatformModule implements Provider<Object> {
    public PlatformModule(FlowUtils module) {
    }

    @Override
    public Object get() {
        return null;
    }
}
