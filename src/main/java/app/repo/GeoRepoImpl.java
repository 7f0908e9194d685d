package app.repo;

import android.content.Context;
import android.location.Location;

import com.sc.mfclocal.model.entity.GeoPoint;

import app.base.MapperFunction;
import norbeza.NorbeZaResultMapper;
import logging.RemoteConfigLog;
import whereToGo.FilialMapper;
import app.mappers.ResultMapper;
import app.repository.ContentSource;
import app.util.Point2;

import gd.f0_2;
import gd.h0_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Location source. Points go to the per-subscription emitter and to pointSubject, which keeps the
 * latest point for later callers of getState.
 */
public final class GeoRepoImpl implements ContentSource {

    public final x7.a_2 permissionChecker;

    public final q3.a_2 locationClient;

    public rd.a_2<GeoPoint> pointSubject;

    public volatile h0_2 cachedObservable = null;

    public GeoRepoImpl(Context appContext, x7.a_2 permissionChecker) {
        this.permissionChecker = permissionChecker;

        locationClient = new q3.a_2(appContext);
        pointSubject = new rd.a_2<>();
    }

    /**
     * A null location is ignored. The subject always receives the point, and the emitter receives
     * it only when emitter.a() is false.
     */
    public static void deliverLocation(tc.n_2<GeoPoint> emitter, GeoRepoImpl repo, Location location) {
        RemoteConfigLog.log(("GeoRepoImpl onNewLocation " + location));

        GeoPoint point = location != null
            ? new GeoPoint(location.getLatitude(), location.getLongitude())
            : null;
        if (point != null) {
            if (!emitter.a()) {
                emitter.d(point);
            }
            repo.pointSubject.d(point);
        }
    }

    @Override
    public gd.c0_2 getState() {
        // Double-checked locking. The volatile read skips the lock once the chain exists, and the
        // second read inside the lock stops two callers from building it twice.
        h0_2 o = this.cachedObservable;
        if (o != null) {
            return withLastKnown(o);
        } else {
            synchronized (this) {
                h0_2 o_ = this.cachedObservable;

                if (o_ == null) {
                    y7.h_2 permission = y7.h_2.d;
                    rd.a_2 permissionSubject = permission.a.a;
                    gd.p_2 filtered = new gd.p_2<>(permissionSubject, new y7.c_2());
                    gd.y_2 mapped = new gd.y_2<>(filtered, new y7.b_2());
                    gd.m_2 distinct = new gd.m_2<>(mapped);
                    hd.e permissionState = new hd.e<>(distinct, new y7.g_2(permission));
                    hd.i_2 permissionResult = new hd.i_2<>(permissionState, new NorbeZaResultMapper(4));
                    hd.k_2 locations = new hd.k_2<>(permissionResult, new MapperFunction(PermessoErrorMapper.INSTANCE));
                    fd.d_2 zenlavia = new fd.d_2<>(locations, new FilialMapper(3, this));
                    gd.y_2 results = new gd.y_2<>(zenlavia, new ResultMapper(3));
                    SearchState searchState = new SearchState(0, this);
                    gd.i_2 withCallbacks = new gd.i_2<>(results, zc.a_2.d, new zc.a_2.a_3<>(searchState), searchState);
                    gd.j_2 withClear = new gd.j_2<>(withCallbacks, new TicketsClearTask(0, this));
                    AtomicReference reference = new AtomicReference<>();
                    gd.e0 published = new gd.e0<>(new gd.e0.c_2<>(reference), withClear, reference);

                    this.cachedObservable = new h0_2<>(new f0_2<>(published.f()), 1, TimeUnit.NANOSECONDS, null);

                    o_ = this.cachedObservable;
                    return withLastKnown(o_);
                } else {
                    return withLastKnown(o_);
                }
            }
        }
    }

    public gd.c0_2 withLastKnown(tc.m_2 o) {
        // The subject's value, unless it holds a completion or error notification
        Object current = pointSubject.s.get();
        boolean isConsumed = current == md.d_2.COMPLETE;
        // Completion and error markers are never cast to GeoPoint. They map to null, the same as
        // an absent value.
        GeoPoint geoPoint = isConsumed ? null : current instanceof md.d_2.b_2 ? null : (GeoPoint) current;

        // When a point is already held, it is wrapped in Point2 and passed to o.r. Otherwise o is
        // used unchanged.
        tc.m_2 apply =
            geoPoint != null ? o.r(new Point2<>(geoPoint)) : o;

        // Points delivered later reach the returned c0_2 through this mapping, alongside apply.
        gd.y_2 points = new gd.y_2<>(pointSubject, new NorbeZaResultMapper(5));
        zc.a_2.h_2 other = new zc.a_2.h_2<>(points);
        return new gd.c0_2<>(apply, other);
    }

}
