package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.ServiceType;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import java.util.List;

import zalvedex.AdditionalServicesMapper;
import app.alarm.UuidFinder;
import app.api.ApiHelper;
import app.flow.CachedSingle;
import app.mapping.FilialResultMapper;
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
    public static final ie.g_2<Object>[] delegatedProperties;

    public final ApiHelper apiHelper;

    public final RegistrationRest registrationRest;

    public final SchedulerProvider schedulersProvider;

    public final ZenlaviaOnDeviceDelegate zenlaviaOnDeviceDelegate;

    public final CachedSingle<List<Filial>> zenlaviaList;

    public final CachedSingle<List<ServiceType>> serviceTypes;

    static {
        ie.g_2[] properties = new ie.g_2[1];
        properties[0] = new ee.l_2(ZenlaviaRepoImpl.class, "zenlaviaOnDevice", "getZenlaviaOnDevice()Ljava/util/List;");
        delegatedProperties = properties;
    }

    public ZenlaviaRepoImpl(Context context, ApiHelper apiHelper, RegistrationRest registrationRest, SchedulerProvider schedulerProvider) {
        ee.i_2.e(context, "appContext");
        ee.i_2.e(apiHelper, "apiHelper");
        ee.i_2.e(registrationRest, "registrationRest");
        ee.i_2.e(schedulerProvider, "modelSchedulersProvider");
        this.apiHelper = apiHelper;
        this.registrationRest = registrationRest;
        this.schedulersProvider = schedulerProvider;
        // Mode 0 is Context.MODE_PRIVATE. This file is separate from the one UserRepoImpl gets
        // from PreferencesFactory.
        SharedPreferences sharedPreferences = context.getSharedPreferences("zenlavia.prefs", 0);
        ee.i_2.d(sharedPreferences, "appContext.getSharedPref\u2026s\", Context.MODE_PRIVATE)");
        this.zenlaviaOnDeviceDelegate = new ZenlaviaOnDeviceDelegate(sharedPreferences, new r6.h_2());
        // The list request goes through FilialResultMapper and then ZenlaviaListMapper with this
        // repo, wrapped as CachedSingle "getZenlaviaList".
        hd.l_2 zenlaviaSource = new hd.c_2<>(new hd.i_2<>(apiHelper.api.getZenlaviaList(), new FilialResultMapper(9)), new ZenlaviaListMapper(1, this)).g(schedulerProvider.singleScheduler());
        this.zenlaviaList = new CachedSingle<>(zenlaviaSource, "getZenlaviaList");
        hd.l_2 serviceTypesSource = new hd.i_2<>(apiHelper.api.getServiceTypes(), new AdditionalServicesMapper(6)).g(schedulerProvider.singleScheduler());
        this.serviceTypes = new CachedSingle<>(serviceTypesSource, "getServiceTypes");
    }

    @Override
    public hd.l_2 updateProfile(String filialUuid, String query) {
        ee.i_2.e(filialUuid, "filialUuid");
        // Finds the stored filial by uuid. The filial and the API services are then combined by
        // FilialResultMapper(0).
        hd.i_2 withFilial = new hd.i_2<>(observeProfile(), new UuidFinder(filialUuid, 1));
        return tc.r_2.i(withFilial, new hd.i_2<>(this.apiHelper.api.getFilialServices(filialUuid, query), new ResultMapper2(10)), new FilialResultMapper(0)).g(this.schedulersProvider.singleScheduler());
    }

    @Override
    public hd.l_2 setProfileFlag(String slug, boolean refresh) {
        ee.i_2.e(slug, "slug");
        hd.i_2 details = new hd.i_2<>(this.apiHelper.api.getFilialDetails(slug), new FilialDetailsMapper(2, this.apiHelper));
        return new hd.k_2<>(details, new FilialDetailsErrorMapper(slug, refresh, this)).g(this.schedulersProvider.singleScheduler());
    }

    @Override
    public hd.l_2 loadProfile(String extId) {
        ee.i_2.e(extId, "extId");
        // Pairs the stored filial matching extId with the categories fetched for it.
        hd.i_2 withFilial = new hd.i_2<>(observeProfile(), new FilialMapper(2, extId));
        return tc.r_2.i(withFilial, new hd.i_2<>(this.apiHelper.api.getFilialCategories(extId), new FilialResultMapper(10)), new android.support.v4.media.b_2()).g(this.schedulersProvider.singleScheduler());
    }

    @Override
    public hd.l_2 observeProfile() {
        // When nothing is stored, the NoCacheException goes to NorbeZaMapper2. That is the same
        // slot FilialDetailsErrorMapper fills for details.
        return new hd.k_2<>(new hd.g_2<>(new ZenlaviaOnDeviceCallable(this)), new NorbeZaMapper2(3, this)).g(this.schedulersProvider.singleScheduler());
    }

    @Override
    public hd.l_2 deleteProfile(String slug) {
        // Same details request as setProfileFlag, but with no fallback on failure and no check of
        // slug.
        hd.i_2 details = new hd.i_2<>(this.apiHelper.api.getFilialDetails(slug), new FilialDetailsMapper(2, this.apiHelper));
        return new hd.i_2<>(details, new ResultMapper2(7)).g(this.schedulersProvider.singleScheduler());
    }

    @Override
    public gd.m_2 getStorage() {
        // Returns the service-types CachedSingle built in the constructor from getServiceTypes.
        return this.serviceTypes.get();
    }

    /**
     * Same read-until-written pattern as UserInfoDelegate, using the key "zenlaviaOnDevice".
     */
    public static final class ZenlaviaOnDeviceDelegate {
        public volatile Point2<? extends List<? extends Filial>> value;

        public final SharedPreferences preferences;

        public final r6.h_2 json;

        public ZenlaviaOnDeviceDelegate(SharedPreferences sharedPreferences, r6.h_2 json) {
            this.preferences = sharedPreferences;
            this.json = json;
        }

        public synchronized Object getValue(Object thisRef, ie.g_2 kProperty) {
            Object list;
            ee.i_2.e(thisRef, "thisRef");
            ee.i_2.e(kProperty, "property");
            Point2 point2 = this.value;
            if (point2 != null) {
                list = point2.value;
            } else {
                // Not cached in value, so every call re-parses the stored string until value is
                // set.
                list = this.preferences.contains("zenlaviaOnDevice") ? this.json.b(this.preferences.getString("zenlaviaOnDevice", ""), new ZenlaviaTypeToken().b) : null;
            }
            return list;
        }

        public static final class ZenlaviaTypeToken extends x6.a_2<List<? extends Filial>> {
        }
    }
}
