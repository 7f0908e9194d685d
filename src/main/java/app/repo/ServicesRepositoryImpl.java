/*
 * Looks up services and booking dates through the REST API, keeping services in an in-memory
 * concurrent map keyed by id. findService answers from that map when it can. Otherwise it fetches
 * and maps the service, then hands the result to ActionConsumer on success. bookSlot calls the API
 * on every call. Both network paths are subscribed on the model scheduler.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import io.reactivex.Single;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiHelper;
import app.api.ApiService;
import app.repository.ServiceRepository;
import additionalservices.ActionConsumer;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import norbeza.NorbeZaResultMapper;
import scheduling.SchedulerProvider;
import whereToGo.ResultMapper2;

import com.sc.mfclocal.model.entity.Service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class ServicesRepositoryImpl implements ServiceRepository {
    public static final KProperty<Object>[] $$delegatedProperties;
    public final ApiHelper api;
    /**
     * Nothing in this class puts entries into the map; findService only reads it.
     */
    public final ConcurrentHashMap<String, Service> servicesCache;
    public final SchedulerProvider schedulers;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(ServicesRepositoryImpl.class, "servicesOnDevice", "getServicesOnDevice()Ljava/util/List;", 0);
        $$delegatedProperties = properties;
    }

    public ServicesRepositoryImpl(Context appContext, ApiHelper apiHelper, SchedulerProvider modelSchedulersProvider) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(modelSchedulersProvider, "modelSchedulersProvider");
        this.api = apiHelper;
        this.schedulers = modelSchedulersProvider;
        // Mode 0 is Context.MODE_PRIVATE, so the "services.prefs" file is private to the app.
        SharedPreferences prefs = appContext.getSharedPreferences("services.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026s\", Context.MODE_PRIVATE)");
        Gson adapter = new Gson();
        this.servicesCache = new ConcurrentHashMap<>();
    }

    /**
     * Sends both strings and the formatted date to fetchServiceCalcDate, then maps the response
     * with NorbeZaResultMapper.
     */
    @Override
    public final Single bookSlot(String str, String str2, Date date) {
        ApiService rest = this.api.rest;
        // The date becomes a four-digit year, two-digit month and two-digit day joined by dashes,
        // formatted with the device's default locale.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-M\u2026ault()).format(orderDate)");
        Single calcDateRx = rest.fetchServiceCalcDate(str, str2, format);
        NorbeZaResultMapper mapper = new NorbeZaResultMapper(7);
        return calcDateRx.map(mapper).subscribeOn(this.schedulers.getScheduler());
    }

    @Override
    public final Single<Service> findService(String id) {
        // ConcurrentHashMap rejects null keys, so a null id throws NullPointerException here
        // before any request is made.
        Service service = this.servicesCache.get(id);
        if (service != null) {
            return Single.just(service);
        }
        // Not cached yet: load it from the API.
        ApiService rest = this.api.rest;
        Single serviceRx = rest.fetchServiceDetails(id);
        ResultMapper2 resultMapper2 = new ResultMapper2(9);
        Single mapped = serviceRx.map(resultMapper2);
        ActionConsumer consumer = new ActionConsumer(1, this);
        // The consumer runs only after a successful mapping. Errors skip it and go straight to the
        // subscriber.
        return mapped.doOnSuccess(consumer).subscribeOn(this.schedulers.getScheduler());
    }
}
