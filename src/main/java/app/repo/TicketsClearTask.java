/*
 * RxJava Action whose effect depends on kind: kind 0 clears GeoRepoImpl.cachedObservable, and
 * every other kind clears the stored tickets of a TicketsRepositoryImpl. The owner is cast to the
 * class its branch expects, so a mismatched kind and owner fails with ClassCastException.
 */
package app.repo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import app.util.Point2;

public final class TicketsClearTask implements Action {
    public final int kind;

    public final Object owner;

    public TicketsClearTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                GeoRepoImpl geoRepoImpl = (GeoRepoImpl) owner;
                Intrinsics.checkNotNullParameter(geoRepoImpl, "this$0");
                geoRepoImpl.cachedObservable = null;
                return;
            }
            default: {
                TicketsRepositoryImpl ticketsRepositoryImpl = (TicketsRepositoryImpl) owner;
                Intrinsics.checkNotNullParameter(ticketsRepositoryImpl, "this$0");
                TicketsCache ticketsCache = ticketsRepositoryImpl.ticketsCache;
                KProperty<Object> kProperty = TicketsRepositoryImpl.$$delegatedProperties[0];
                // The in-memory value and the "ticketsOnDevice" preference are reset together
                // while the cache's monitor is held, so other code synchronizing on the cache
                // never sees one cleared without the other; apply writes to disk asynchronously.
                synchronized (ticketsCache) {
                    Intrinsics.checkNotNullParameter(kProperty, "property");
                    ticketsCache.value = new Point2<>(null);
                    SharedPreferences.Editor edit = ticketsCache.preferences.edit();
                    edit.remove("ticketsOnDevice");
                    edit.apply();
                }
                return;
            }
        }
    }
}
