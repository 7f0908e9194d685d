package app.api;

import android.content.Context;
import android.util.Log;

import app.config.RegionConfigHolder;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.repository.UserSessionStore;
import scheduling.UiSchedulerProvider;
import logging.RemoteConfigLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ue.b0;
import ue.c0_2;
import ue.t_2;
import ue.y_2;

public final class BearerInterceptor implements t_2 {
    public final UiSchedulerProvider uiSchedulerProvider;
    public final pf.Router cacheStore;
    public final td.g_2 tokenStorage;

    public BearerInterceptor(UiSchedulerProvider uiSchedulerProvider) {
        ee.i_2.e(uiSchedulerProvider, "uiSchedulerProvider");
        this.uiSchedulerProvider = uiSchedulerProvider;
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore != null) {
            this.cacheStore = cacheStore.secondaryCache.routerProvider.get();
            this.tokenStorage = util.FlowUtils.lazy(TokenStoreInitializer.INSTANCE);
        } else {
            ee.i_2.l("diManager");
            throw null;
        }
    }

    @Override
    public final c0_2 a(ze.f_2 chain) {
        String url = chain.f.b.j;
        String esiaDoneUrl = RegionConfigHolder.getRegionConfig().getBaseUrl() + "mobile_api/v1/auth/esia_done";
        // The ESIA callback goes out without the bearer token
        if (ke.i_2.P0(url, esiaDoneUrl, false)) {
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logDebug("ok_http", "BearerInterceptor auth-header is NOT added");
            return chain.c(chain.f);
        }
        // Copy the request so that the Authorization header can be added
        y_2 request = chain.f;
        new LinkedHashMap<>();
        ue.s_2 requestUrl = request.b;
        String method = request.c;
        b0 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            tags = new LinkedHashMap<>(requestTags);
        }
        ue.r_2.a_2 headersBuilder = request.d.e();
        String token2 = ((UserSessionStore) this.tokenStorage.getValue()).getToken();
        if (token2 != null) {
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logDebug("ok_http", "BearerInterceptor addHeader Authorization");
            String headerValue = "Bearer " + token2;
            headersBuilder.a("Authorization", headerValue);
            Log.d("Logs", "token = ***");
            // Crashlytics custom key
            FirebaseCrashlytics.getInstance().setCustomKey("token", token2);
            // Crashlytics user id
            FirebaseCrashlytics.getInstance().setUserId(token2);
        }
        if (requestUrl == null) {
            throw new IllegalStateException("url == null");
        }
        ue.r_2 headers = headersBuilder.d();
        byte[] emptyBytes = ve.c_2.a;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = ud.m_2.s;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        c0_2 response = chain.c(new y_2(requestUrl, method, headers, body, immutableTags));
        int code = response.w;
        // An unauthorized response drops the session and sends the user to authentication
        if (ud.d_2.A(ApiService.ApiServiceCompanion.unauthorizedCodes, Integer.valueOf(code)) >= 0) {
            ((UserSessionStore) this.tokenStorage.getValue()).logout();
            String message = "BearerInterceptor goToAuth response.code = " + code + " " + ke.o_2.i1(150, chain.f.b.j);
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logError(message, new Exception(message));
            this.uiSchedulerProvider.getUiScheduler().b(new androidx.emoji2.text.m_2(1, this));
        }
        return response;
    }
}
