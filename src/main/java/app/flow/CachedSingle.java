package app.flow;

import additionalservices.ActionConsumer;
import consumers.MergedConsumer;
import logging.RemoteConfigLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shares one subscribed copy of the source until reset. All methods synchronize on this instance.
 */
public final class CachedSingle<T> {
    public final String cacheKey;
    public volatile gd.m_2<T> cached;
    public final tc.r_2<T> source;
    public volatile bd.f_2 subscription;

    public CachedSingle(hd.l_2 single, String str) {
        this.source = single;
        this.cacheKey = str;
        // Calling reset here means cached is non-null once construction finishes.
        reset();
    }

    public final synchronized gd.m_2<T> get() {
        gd.m_2<T> current = this.cached;
        if (current == null) {
            Intrinsics.l("cached");
            throw null;
        }
        subscribe(current);
        gd.m_2<T> result = this.cached;
        if (result != null) {
            return result;
        }
        Intrinsics.l("cached");
        throw null;
    }

    public final synchronized void reset() {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("CachingSingle " + this.cacheKey + " reset");
        // A reset drops the current subscription and builds a new cached wrapper, so the next get
        // subscribes again.
        bd.f_2 subscription = this.subscription;
        if (subscription != null) {
            yc.d_2.d(subscription);
        }
        this.subscription = null;
        tc.m_2<T> observable = this.source.h();
        zc.b_2.c(16, "initialCapacity");
        this.cached = new gd.m_2<>(new gd.b_2<>(observable));
    }

    public final synchronized void subscribe(gd.m_2<T> observable) {
        // Subscribes at most once per reset; later get calls reuse the existing subscription.
        if (this.subscription != null) {
            return;
        }
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("CachingSingle " + this.cacheKey + " makeSubscribe");
        bd.f_2 observer = new bd.f_2<>(new MergedConsumer(2), new ActionConsumer(7, this));
        observable.a(observer);
        this.subscription = observer;
    }
}
