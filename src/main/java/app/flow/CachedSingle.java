/*
 * Shares one result of a source Single among callers. reset builds a cached firstOrError view of
 * the source; get makes sure one subscription is running on it and hands the cached Single out. An
 * error in that subscription resets the cache, so the next get runs the source again. All three
 * methods synchronize on the instance, and a non-null subscription marks the current cache as
 * already subscribed.
 */
package app.flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import logging.RemoteConfigLog;

import kotlin.jvm.internal.Intrinsics;

public final class CachedSingle<T> {
    public final String cacheKey;
    public volatile Single<T> cached;
    public final Single<T> source;
    public volatile ConsumerSingleObserver<T> subscription;

    public CachedSingle(Single<T> single, String str) {
        this.source = single;
        this.cacheKey = str;
        // Calling reset here makes cached non-null before any get.
        reset();
    }

    public final synchronized Single<T> get() {
        Single<T> current = this.cached;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cached");
            throw null;
        }
        // Subscribing before returning starts the source once, so callers that subscribe later
        // share that run instead of each triggering the source.
        subscribe(current);
        // cached is read again because an error delivered during subscribe resets it, and the
        // caller then gets the fresh cache.
        Single<T> result = this.cached;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cached");
        throw null;
    }

    public final synchronized void reset() {
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("CachingSingle " + this.cacheKey + " reset");
        ConsumerSingleObserver<T> subscription = this.subscription;
        if (subscription != null) {
            // The old observer is disposed before a new cache is built, so the previous run is no
            // longer held.
            DisposableHelper.dispose(subscription);
        }
        this.subscription = null;
        Observable<T> observable = this.source.toObservable();
        ObjectHelper.verifyPositive(16, "initialCapacity");
        this.cached = observable.cacheWithInitialCapacity(16).firstOrError();
    }

    public final synchronized void subscribe(Single<T> observable) {
        // A running subscription means the current cache is already fed, so later calls do
        // nothing.
        if (this.subscription != null) {
            return;
        }
        String tag = RemoteConfigLog.TAG;
        RemoteConfigLog.log("CachingSingle " + this.cacheKey + " makeSubscribe");
        // Success values are ignored here; only an error matters, and it logs and resets the
        // cache.
        ConsumerSingleObserver<T> observer = new ConsumerSingleObserver<>(Functions.emptyConsumer(), th -> { RemoteConfigLog.log("CachingSingle " + cacheKey + " doOnError " + th); reset(); });
        observable.subscribe(observer);
        this.subscription = observer;
    }
}
