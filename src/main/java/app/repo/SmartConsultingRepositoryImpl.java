/*
 * Holds the smart-consulting REST client and the model schedulers for a SmartConsultingRepository.
 * Its static table names three properties, token, userInfo and orderId, together with their getter
 * signatures. The constructor checks all three arguments for null before storing the client and
 * schedulers.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import settings.PreferencesFactory;
import android.content.Context;
import android.content.SharedPreferences;

import app.api2.ServicesApi;
import app.repository.SmartConsultingRepository;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import scheduling.SchedulerProvider;

public final class SmartConsultingRepositoryImpl implements SmartConsultingRepository {
    public static final KProperty<Object>[] $$delegatedProperties;
    public final ServicesApi smartConsultingRest;
    public final SchedulerProvider schedulers;

    static {
        // Entry order fixes the indexes: 0 is token, 1 is userInfo and 2 is orderId. Their
        // descriptors type them as String, UserInfo and int.
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(SmartConsultingRepositoryImpl.class, "token", "getToken()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(SmartConsultingRepositoryImpl.class, "userInfo", "getUserInfo()Lcom/sc/mfclocal/model/entity/UserInfo;", 0);
        properties[2] = new MutablePropertyReference1Impl(SmartConsultingRepositoryImpl.class, "orderId", "getOrderId()I", 0);
        $$delegatedProperties = properties;
    }

    public SmartConsultingRepositoryImpl(Context appContext, ServicesApi smartConsultingRest, SchedulerProvider modelSchedulersProvider) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(smartConsultingRest, "smartConsultingRest");
        Intrinsics.checkNotNullParameter(modelSchedulersProvider, "modelSchedulersProvider");
        this.smartConsultingRest = smartConsultingRest;
        this.schedulers = modelSchedulersProvider;
        SharedPreferences prefs = PreferencesFactory.get(appContext);
        // checkNotNullExpressionValue throws if PreferencesFactory.get returns null, so
        // construction fails at this point.
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        Gson adapter = new Gson();
    }


    /** Delegated-property table read by the mappers; this class keeps no delegated properties. */
    public static final kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[0];
}
