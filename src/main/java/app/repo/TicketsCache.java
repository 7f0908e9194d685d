/*
 * Holds the list of tickets stored on the device, both in memory and as JSON under
 * "ticketsOnDevice". getValue is synchronized on the instance, so a writer that locks this object
 * cannot interleave with a read.
 */
package app.repo;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sc.mfclocal.model.entity.TicketItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class TicketsCache {
    public volatile app.util.Point2<? extends List<? extends TicketItem>> value;
    public final SharedPreferences preferences;
    public final Gson adapter;

    public TicketsCache(SharedPreferences preferences, Gson adapter) {
        this.preferences = preferences;
        this.adapter = adapter;
    }

    // Returns the cached list if one was set, else reads it from the preferences.
    public final synchronized Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        app.util.Point2 cached = this.value;
        if (cached != null) {
            return cached.value;
        }
        // With no stored key the result is null, which callers treat as no cache. A list parsed
        // here is not saved into value, so each call parses the JSON again.
        return this.preferences.contains("ticketsOnDevice")
                ? this.adapter.fromJson(this.preferences.getString("ticketsOnDevice", ""), new TicketsCacheType().getType())
                : null;
    }
}
