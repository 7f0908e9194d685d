package app.repo;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import zalvedex.AdditionalServicesMapper;
import app.cabinet.SwitchingCallback;
import app.fragment.effects.SpecialEffectsUtils;
import logging.RemoteConfigLog;

/**
 * Handles failures of the details request in setProfileFlag. It logs the slug and error, then
 * either passes the error on or falls back to stored zenlavia.
 */
public final class FilialDetailsErrorMapper implements Function {
    public final String slug;

    public final boolean refresh;

    public final ZenlaviaRepoImpl repo;

    public FilialDetailsErrorMapper(String slug, boolean refresh, ZenlaviaRepoImpl zenlaviaRepoImpl) {
        this.slug = slug;
        this.refresh = refresh;
        this.repo = zenlaviaRepoImpl;
    }

    @Override
    public final Object apply(Object error) {
        String slug = this.slug;
        boolean refresh = this.refresh;
        ZenlaviaRepoImpl zenlaviaRepoImpl = this.repo;
        Throwable throwable = (Throwable) error;
        Intrinsics.checkNotNullParameter(slug, "$slug");
        Intrinsics.checkNotNullParameter(zenlaviaRepoImpl, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // record the failure in the crash log
        String message = SpecialEffectsUtils.concatStrings("getFilialDetails error slug=", slug);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
        RemoteConfigLog.logError("ZenlaviaRepoImpl getFilialDetails", throwable);
        // With refresh set, stored zenlavia are never used, and the original throwable is handed to
        // tc.r_2.b.
        if (refresh) {
            return Single.error(throwable);
        }
        // fall back to the zenlavia stored on the device
        return zenlaviaRepoImpl.observeProfile().map(new SwitchingCallback(1, slug)).map(new AdditionalServicesMapper(4));
    }
}
