/*
 * Supplies device location as an RxJava stream shared by all subscribers. getState builds the
 * chain once, under double-checked locking. The chain starts from the BehaviorSubject held by
 * y7.h_2.d, takes its first matching value, and flat-maps into an Observable that FilialMapper
 * builds with this repo. It is then mapped by ResultMapper and published with refCount, so one
 * upstream serves every observer. deliverLocation also pushes each point into pointSubject, which
 * withLastKnown uses to prepend the last point and to keep emitting points if the chain errors.
 */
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

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observables.ConnectableObservable;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class GeoRepoImpl implements ContentSource {

    public final x7.a_2 permissionChecker;

    public final FusedLocationProviderClient locationClient;

    /**
     * Holds the last point delivered by deliverLocation. It outlives individual getState
     * subscriptions, so a new subscriber can start from the previous location.
     */
    public BehaviorSubject<GeoPoint> pointSubject;

    /**
     * Null until the first getState call. It is volatile so the unlocked read in getState sees a
     * fully built chain.
     */
    public volatile Observable cachedObservable = null;

    public GeoRepoImpl(Context appContext, x7.a_2 permissionChecker) {
        this.permissionChecker = permissionChecker;

        locationClient = LocationServices.getFusedLocationProviderClient(appContext);
        pointSubject = BehaviorSubject.create();
    }

    /**
     * Null locations are ignored. A non-null point goes to the emitter only while that emitter is
     * not disposed, but it always updates pointSubject, so the last point survives a disposed
     * subscription.
     */
    public static void deliverLocation(ObservableEmitter<GeoPoint> emitter, GeoRepoImpl repo, Location location) {
        RemoteConfigLog.log(("GeoRepoImpl onNewLocation " + location));

        GeoPoint point = location != null
            ? new GeoPoint(location.getLatitude(), location.getLongitude())
            : null;
        if (point != null) {
            if (!emitter.isDisposed()) {
                emitter.onNext(point);
            }
            repo.pointSubject.onNext(point);
        }
    }

    @Override
    public Observable getState() {
        // The unlocked read avoids taking the lock once the chain exists. The second read inside
        // the lock stops two threads from each building a separate chain.
        Observable o = this.cachedObservable;
        if (o != null) {
            return withLastKnown(o);
        } else {
            synchronized (this) {
                Observable o_ = this.cachedObservable;

                if (o_ == null) {
                    y7.h_2 permission = y7.h_2.d;
                    BehaviorSubject permissionSubject = permission.a.a;
                    Observable filtered = permissionSubject.filter(new y7.c_2());
                    Observable mapped = filtered.map(new y7.b_2());
                    // firstOrError lets only one value through, so the rest of the chain runs once
                    // per upstream subscription. If the subject completes without a matching
                    // value, it becomes an error.
                    Single distinct = mapped.firstOrError();
                    Single permissionState = distinct.flatMap(new y7.g_2(permission));
                    Single permissionResult = permissionState.map(new NorbeZaResultMapper(4));
                    // An error from the permission stage is passed through MapperFunction to
                    // PermessoErrorMapper, which supplies the replacement Single.
                    Single locations = permissionResult.onErrorResumeNext(new MapperFunction(PermessoErrorMapper.INSTANCE));
                    Observable zenlavia = locations.flatMapObservable(new FilialMapper(3, this));
                    Observable results = zenlavia.map(new ResultMapper(3));
                    SearchState searchState = new SearchState(0, this);
                    // SearchState runs when the chain completes or errors. TicketsClearTask runs
                    // when the ref-counted connection is disposed.
                    Observable withCallbacks = results.doOnTerminate(searchState);
                    Observable withClear = withCallbacks.doOnDispose(new TicketsClearTask(0, this));
                    AtomicReference reference = new AtomicReference<>();
                    ConnectableObservable published = withClear.publish();

                    // refCount connects on the first subscriber and disconnects after the last. A
                    // later subscriber therefore subscribes the whole chain upstream again.
                    this.cachedObservable = published.refCount();

                    o_ = this.cachedObservable;
                    return withLastKnown(o_);
                } else {
                    return withLastKnown(o_);
                }
            }
        }
    }

    /**
     * If the subject holds a GeoPoint, it is prepended wrapped in Point2, so a new observer gets
     * the last location at once. If the chain errors, the observer continues with pointSubject's
     * points, mapped by NorbeZaResultMapper(5).
     */
    public Observable withLastKnown(Observable o) {
        // The subject's value, unless it holds a completion or error notification
        Object current = pointSubject.getValue();
        boolean isConsumed = current == NotificationLite.COMPLETE;
        GeoPoint geoPoint = isConsumed ? null : NotificationLite.isError(current) ? null : (GeoPoint) current;

        Observable apply =
            geoPoint != null ? o.startWith(new Point2<>(geoPoint)) : o;

        Observable points = pointSubject.map(new NorbeZaResultMapper(5));
        // justFunction ignores the throwable and always returns the same points Observable.
        Function other = Functions.justFunction(points);
        return apply.onErrorResumeNext(other);
    }

}
