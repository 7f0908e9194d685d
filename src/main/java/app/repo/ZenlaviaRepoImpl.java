/*
 * Serves Filial data as RxJava Singles that mix API requests with a Filial list stored on the
 * device. observeProfile reads that stored list, and the other lookups build on it: updateProfile
 * and loadProfile each pick one stored Filial and zip it with a per-filial API response, and
 * setProfileFlag can fall back to it through FilialDetailsErrorMapper. The list and service-type
 * request chains are built once in the constructor and wrapped in CachedSingle, and each read of
 * the stored list first calls get() on the list source.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialAvgTime;
import com.sc.mfclocal.model.entity.ServiceType;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import java.util.List;

import zalvedex.AdditionalServicesMapper;
import app.alarm.UuidFinder;
import app.api.ApiHelper;
import app.flow.CachedSingle;
import app.mapping.ResultMapper;
import app.repository.ProfileRepository;
import zenlavia.ZenlaviaListMapper;
import norbeza.FilialDetailsMapper;
import norbeza.NorbeZaMapper2;
import scheduling.SchedulerProvider;
import app.util.Point2;
import whereToGo.FilialMapper;
import whereToGo.ResultMapper2;

/**
 * Zenlavia and service types come from the API. Stored zenlavia come from "zenlavia.prefs". Every
 * source returned here runs on the single scheduler.
 */
public final class ZenlaviaRepoImpl implements ProfileRepository {

    /**
     * Only index 0 (zenlaviaOnDevice) exists. ZenlaviaOnDeviceCallable reads it too.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public final ApiHelper apiHelper;

    public final RegistrationRest registrationRest;

    public final SchedulerProvider schedulersProvider;

    /**
     * Holds the stored Filial list that ZenlaviaOnDeviceCallable reads; this class only reads it.
     */
    public final ZenlaviaOnDeviceDelegate zenlaviaOnDeviceDelegate;

    /**
     * Built once from the list request; ZenlaviaOnDeviceCallable calls get() on it before every
     * read of the stored list.
     */
    public final CachedSingle<List<Filial>> zenlaviaList;

    public final CachedSingle<List<ServiceType>> serviceTypes;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(ZenlaviaRepoImpl.class, "zenlaviaOnDevice", "getZenlaviaOnDevice()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    public ZenlaviaRepoImpl(Context context, ApiHelper apiHelper, RegistrationRest registrationRest, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(registrationRest, "registrationRest");
        Intrinsics.checkNotNullParameter(schedulerProvider, "modelSchedulersProvider");
        this.apiHelper = apiHelper;
        this.registrationRest = registrationRest;
        this.schedulersProvider = schedulerProvider;
        SharedPreferences sharedPreferences = context.getSharedPreferences("zenlavia.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026s\", Context.MODE_PRIVATE)");
        this.zenlaviaOnDeviceDelegate = new ZenlaviaOnDeviceDelegate(sharedPreferences, new Gson());
        // The list request goes through FilialResultMapper and then ZenlaviaListMapper with this
        // repo, wrapped as CachedSingle "getZenlaviaList".
        Single zenlaviaSource = apiHelper.rest.getZenlaviaList().map(new ResultMapper(9)).doOnSuccess(new ZenlaviaListMapper(1, this)).subscribeOn(schedulerProvider.getScheduler());
        this.zenlaviaList = new CachedSingle<>(zenlaviaSource, "getZenlaviaList");
        // Service types are mapped by AdditionalServicesMapper(6) and handed out unchanged through
        // getStorage.
        Single serviceTypesSource = apiHelper.rest.getServiceTypes().map(new AdditionalServicesMapper(6)).subscribeOn(schedulerProvider.getScheduler());
        this.serviceTypes = new CachedSingle<>(serviceTypesSource, "getServiceTypes");
    }

    @Override
    public Single updateProfile(String filialUuid, String query) {
        Intrinsics.checkNotNullParameter(filialUuid, "filialUuid");
        // Picks the stored Filial matching filialUuid via UuidFinder; zip waits for this and the
        // services response, combines them with ResultMapper(0), and fails if either side fails.
        Single withFilial = observeProfile().map(new UuidFinder(filialUuid, 1));
        return Single.zip(withFilial, this.apiHelper.rest.getFilialServices(filialUuid, query).map(new ResultMapper2(10)), new ResultMapper(0)).subscribeOn(this.schedulersProvider.getScheduler());
    }

    @Override
    public Single setProfileFlag(String slug, boolean refresh) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Single details = this.apiHelper.rest.getFilialDetails(slug).map(new FilialDetailsMapper(2, this.apiHelper));
        // With refresh false, a failed request falls back to the stored list matched by slug; with
        // refresh true, the error is logged and passed on.
        return details.onErrorResumeNext(new FilialDetailsErrorMapper(slug, refresh, this)).subscribeOn(this.schedulersProvider.getScheduler());
    }

    @Override
    public Single loadProfile(String extId) {
        Intrinsics.checkNotNullParameter(extId, "extId");
        // Same shape as updateProfile, keyed by extId: the stored Filial from FilialMapper and the
        // categories response become one FilialAvgTime through the lambda, which casts both
        // values.
        Single withFilial = observeProfile().map(new FilialMapper(2, extId));
        return Single.zip(withFilial, this.apiHelper.rest.getFilialCategories(extId).map(new ResultMapper(10)), (filial, times) -> new FilialAvgTime((Filial) filial, (FilialAvgTime.AvgTimes) times)).subscribeOn(this.schedulersProvider.getScheduler());
    }

    /**
     * Both fromCallable and the fallback run only on subscription, so the stored list is read anew
     * each time the Single is subscribed.
     */
    @Override
    public Single observeProfile() {
        // When nothing is stored, the NoCacheException goes to NorbeZaMapper2. That is the same
        // slot FilialDetailsErrorMapper fills for details.
        return Single.fromCallable(new ZenlaviaOnDeviceCallable(this)).onErrorResumeNext(new NorbeZaMapper2(3, this)).subscribeOn(this.schedulersProvider.getScheduler());
    }

    @Override
    public Single deleteProfile(String slug) {
        // Unlike setProfileFlag, there is no fallback here: a failed details request fails the
        // returned Single, and a success is reshaped by ResultMapper2(7).
        Single details = this.apiHelper.rest.getFilialDetails(slug).map(new FilialDetailsMapper(2, this.apiHelper));
        return details.map(new ResultMapper2(7)).subscribeOn(this.schedulersProvider.getScheduler());
    }

    @Override
    public Single getStorage() {
        // Hands out the service-type source built in the constructor; no new request chain is
        // built per call.
        return this.serviceTypes.get();
    }

    /**
     * Same read-until-written pattern as UserInfoDelegate, using the key "zenlaviaOnDevice".
     */
    public static final class ZenlaviaOnDeviceDelegate {
        public volatile Point2<? extends List<? extends Filial>> value;

        public final SharedPreferences preferences;

        public final Gson json;

        public ZenlaviaOnDeviceDelegate(SharedPreferences sharedPreferences, Gson json) {
            this.preferences = sharedPreferences;
            this.json = json;
        }

        /**
         * Returns point2.value once anything has been set, even null; otherwise it decodes
         * "zenlaviaOnDevice" from preferences on each call and yields null when the key is absent,
         * which ZenlaviaOnDeviceCallable turns into NoCacheException.
         */
        public synchronized Object getValue(Object thisRef, KProperty kProperty) {
            Object list;
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(kProperty, "property");
            Point2 point2 = this.value;
            if (point2 != null) {
                list = point2.value;
            } else {
                list = this.preferences.contains("zenlaviaOnDevice") ? this.json.fromJson(this.preferences.getString("zenlaviaOnDevice", ""), new ZenlaviaTypeToken().getType()) : null;
            }
            return list;
        }

        /**
         * Captures List<? extends Filial> so Gson decodes the JSON array into Filial objects
         * rather than generic maps.
         */
        public static final class ZenlaviaTypeToken extends TypeToken<List<? extends Filial>> {
        }
    }
}
