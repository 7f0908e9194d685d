/*
 * Adds the user's bearer token to outgoing OkHttp requests and reacts when the server refuses the
 * session. intercept passes the ESIA callback through untouched. Every other request is rebuilt
 * with the same URL, method, body and tags, plus an Authorization header when a token exists. If
 * the response code is in ApiService's unauthorizedCodes, it logs the user out of
 * UserSessionStore, reports the error and schedules follow-up work on the UI scheduler. The router
 * and the session store both come from FilialMapper.diManager, which must be set before
 * construction.
 */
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
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import androidx.emoji2.text.m_2;

public final class BearerInterceptor implements Interceptor {
    public final UiSchedulerProvider uiSchedulerProvider;
    public final pf.Router cacheStore;
    /**
     * Resolved through TokenStoreInitializer on first use, so the session store is looked up on
     * the first intercepted request rather than at construction.
     */
    public final Lazy tokenStorage;

    public BearerInterceptor(UiSchedulerProvider uiSchedulerProvider) {
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        this.uiSchedulerProvider = uiSchedulerProvider;
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore != null) {
            this.cacheStore = cacheStore.secondaryCache.routerProvider.get();
            this.tokenStorage = util.FlowUtils.lazy(TokenStoreInitializer.INSTANCE);
        } else {
            // A missing diManager ends construction with Kotlin's
            // UninitializedPropertyAccessException; the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String url = chain.request().url().toString();
        // Rebuilt on each call from the current region config. The prefix test is case-sensitive,
        // and a query string after the path still matches.
        String esiaDoneUrl = RegionConfigHolder.getRegionConfig().getBaseUrl() + "mobile_api/v1/auth/esia_done";
        // The ESIA callback goes out without the bearer token
        if (kotlin.text.StringsKt.startsWith(url, esiaDoneUrl, false)) {
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logDebug("ok_http", "BearerInterceptor auth-header is NOT added");
            return chain.proceed(chain.request());
        }
        // Copy the request so that the Authorization header can be added
        Request request = chain.request();
        new LinkedHashMap<>();
        okhttp3.HttpUrl requestUrl = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // Tags are copied so the rebuilt request does not share the map of the original.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.getTags$okhttp();
            tags = new LinkedHashMap<>(requestTags);
        }
        okhttp3.Headers.Builder headersBuilder = request.headers().newBuilder();
        // Read on every request, so a logout or a new sign-in applies to the next call; with a
        // null token the request goes out with only its original headers.
        String token2 = ((UserSessionStore) this.tokenStorage.getValue()).getToken();
        if (token2 != null) {
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logDebug("ok_http", "BearerInterceptor addHeader Authorization");
            String headerValue = "Bearer " + token2;
            // add appends rather than replaces, so an Authorization header already on the request
            // would stay alongside this one.
            headersBuilder.add("Authorization", headerValue);
            Log.d("Logs", "token = ***");
            // Crashlytics custom key
            FirebaseCrashlytics.getInstance().setCustomKey("token", "***");
            // Crashlytics user id
            FirebaseCrashlytics.getInstance().setUserId("***");
        }
        if (requestUrl == null) {
            throw new IllegalStateException("url == null");
        }
        okhttp3.Headers headers = headersBuilder.build();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = kotlin.collections.MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // Only the headers differ from the original request.
        Response response = chain.proceed(new Request(requestUrl, method, headers, body, immutableTags));
        int code = response.code();
        // An unauthorized response drops the session and sends the user to authentication
        if (kotlin.collections.ArraysKt.indexOf(ApiService.ApiServiceCompanion.unauthorizedCodes, Integer.valueOf(code)) >= 0) {
            ((UserSessionStore) this.tokenStorage.getValue()).logout();
            // The URL is cut to its first 150 characters to keep the log entry short.
            String message = "BearerInterceptor goToAuth response.code = " + code + " " + kotlin.text.StringsKt.take(chain.request().url().toString(), 150);
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.logError(message, new Exception(message));
            // scheduleDirect queues the work on the UI scheduler and returns at once, so the
            // network thread does not wait for it.
            this.uiSchedulerProvider.getUiScheduler().scheduleDirect(new androidx.emoji2.text.m_2(1, this));
        }
        // The failed response is still returned, so the caller sees the 401 or 403 as well.
        return response;
    }
}
