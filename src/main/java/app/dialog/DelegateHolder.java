/*
 * Wraps one untyped value and uses it for many callback interfaces: each callback casts value to
 * the type it needs. A method whose expected type differs from the stored value throws at its
 * cast. The int constructor picks a fresh container or formatter by code, and the other two store
 * a given object. Connection callbacks update the wrapped w1_2 object's fields while holding its
 * lock l. The remaining methods each do one self-contained job: completing a task with a location,
 * posting an event, cancelling a future, reading a cursor into a map, or returning a navigator
 * holder.
 */
package app.dialog;

import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.date.DateConstants;
import app.repository.ProfileRepository;

import o3.c4_2;

import q3.z;

import s3.a6_2;
import s3.d7_2;
import s3.g4_2;
import s3.x6_2;

import x2.e0;
import x2.w1_2;
import x2.x0_2;
import x2.y0_2;

import y2.b0;

public final class DelegateHolder implements b0, x0_2, x2.m_2, d7_2, OnCompleteListener, DateConstants, Provider {
    public Object value;

    public DelegateHolder(Object value) {
        this.value = value;
    }

    /**
     * Code 4 starts with an empty HashMap and 11 with a formatter that prints only the day of
     * month in the default locale. Code 7 leaves value null, and every other code gets an empty
     * ArrayDeque.
     */
    public DelegateHolder(int t) {
        switch (t) {
            case 4:
                value = new HashMap<>();
                break;
            case 7:
                break;
            case 11:
                value = new SimpleDateFormat("d", Locale.getDefault());
                break;
            default:
                value = new ArrayDeque<>();
                break;
        }
    }

    public DelegateHolder(ProfileRepository zenlaviaRepo) {
        Intrinsics.checkNotNullParameter(zenlaviaRepo, "zenlaviaRepo");
        value = zenlaviaRepo;
    }

    @Override
    public final void t() {}

    @Override
    public final boolean a() {
        // Returns true only when the wrapped object has a connection and that connection itself
        // answers true; a null connection gives false instead of throwing.
        y0_2 connection = ((e0) value).v;
        return (connection != null && connection.a());
    }

    @Override
    public final void accept(Object response, Object callback){
        q3.a_2 api = (q3.a_2) value;
        n3.n_2 client = (n3.n_2) response;
        TaskCompletionSource completionSource = (TaskCompletionSource) callback;
        String str = api.b;
        Feature[] features = client.p();
        // The client's feature list is scanned for the required feature. A null list counts as
        // length 0, so index stays -1 and the fallback lookup below is used.
        Feature requiredFeature = z.a;
        int count = features != null ? features.length : 0;
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (Objects.equal(features[i], requiredFeature)) {
                index = i;
                break;
            }
        }
        Location location;
        // When the feature is present, the location is looked up by the api's string b; otherwise
        // the no-argument lookup is used. Both branches call w() first and complete the task
        // source with the result.
        if (index >= 0) {
            n3.m_2 storage = client.Z;
            storage.a.a.w();
            location = storage.a.a().t(str);
        } else {
            n3.m_2 storage = client.Z;
            storage.a.a.w();
            location = storage.a.a().k();
        }
        completionSource.setResult(location);
    }

    @Override
    public final void b(String eventName, Bundle bundle) {
        // TextUtils treats null and "" alike. Either way the event is not posted: an error is
        // logged when a logger exists, and the method returns.
        if (TextUtils.isEmpty(eventName)) {
            x6_2 service = (x6_2) value;
            g4_2 logger = service.C;
            if (logger != null) {
                logger.g().x.c("_err", "AppId not known when logging event");
            }
            return;
        }
        ((x6_2) value).c().u(new a6_2(this, eventName, bundle));
    }

    @Override
    public final void c(ConnectionResult result) {
        w1_2 reference = (w1_2) value;
        // The result is stored and w1_2.e runs under the shared lock l, so they cannot interleave
        // with d() or h() on another thread. Unlocking in finally releases the lock even if e
        // throws.
        reference.l.lock();
        try {
            ((w1_2)value).j = result;
            w1_2.e((w1_2) value);
        } finally {
            reference.l.unlock();
        }
    }

    @Override
    public final void d(int cause) {
        w1_2 reference = (w1_2) value;
        reference.l.lock();
        try {
            w1_2 state = (w1_2) value;
            // Flag k alternates. A first suspension sets it and notifies c. A second one while it
            // is set clears it, forwards the cause to b, and resets both j and i.
            if (state.k) {
                state.k = false;
                state.b.d(cause);
                state.j = null;
                state.i = null;
                return;
            }
            state.k = true;
            state.c.onConnectionSuspended(cause);
        } finally {
            reference.l.unlock();
        }
    }

    /**
     * Cancels the wrapped future without interrupting it if it is running, whatever the task's
     * outcome.
     */
    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) value).cancel(false);
    }

    public final Object queryToMap(){
        c4_2 contentResolver = (c4_2)value;
        Cursor cursor = contentResolver.a.query(contentResolver.b, c4_2.h, null,null, null);
        // A null cursor and a zero-row result both return the immutable empty map, so callers
        // cannot add to the result.
        if(cursor == null) return Collections.emptyMap();
        Object result;
        try {
            int count = cursor.getCount();
            if (count == 0)
                return Collections.emptyMap();
            Map index = null;
            // Up to 256 rows use an ArrayMap sized to the count. Larger results use a HashMap with
            // load factor 1, so 300 rows fit in HashMap(300, 1) without a resize.
            if (count <= 256) {
                index = new ArrayMap(count);
            } else {
                index = (Map) new HashMap<String,String>(count, 1);

            }
            while (cursor.moveToNext()) {
                // Column 0 becomes the key and column 1 the value; a repeated key keeps the last
                // row's value.
                index.put(cursor.getString(0), cursor.getString(1));
            }
            result = index;
        } finally {
            // Runs on the early empty-map return too, so the cursor is always closed once it was
            // opened.
            cursor.close();
        }
        return result;
    }

    @Override
    public final Object get() {
        // Returns the navigator holder of the wrapped object's field s, throwing at once if
        // getNavigatorHolder gives null.
        androidx.lifecycle.u_2 delegate = (androidx.lifecycle.u_2)value;
        pf.Cicerone cicerone = delegate.s;
        pf.NavigatorHolder navHolder = cicerone.getNavigatorHolder();
        Intrinsics.checkNotNullExpressionValue(navHolder, "cicerone.navigatorHolder");
        return navHolder;
    }

    /**
     * Same locked update as c(), but it records a success result instead of a passed one.
     */
    @Override
    public final void h(Bundle bundle) {
        ((w1_2)value).l.lock();
        try {
            ((w1_2)value).j = ConnectionResult.RESULT_SUCCESS;
            w1_2.e((w1_2) value);
        } finally {
            ((w1_2)value).l.unlock();
        }
    }
}
