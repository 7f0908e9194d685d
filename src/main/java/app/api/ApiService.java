/*
 * Declares the mobile_api/v1 HTTP endpoints for Retrofit: ESIA sign-in, the user profile, logout
 * and devices, queue tickets, news and articles, zenlavia listings with free and serving times,
 * services with their category lists, and request statuses. Methods come in two styles. Some
 * return RxJava Completable or Single; the others are suspend-style, taking a Continuation and
 * returning Object. Several endpoints appear in both styles. The companion holds the response
 * codes that BearerInterceptor treats as a lost session.
 */
package app.api;

import com.sc.mfclocal.model.entity.DeviceData;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.rest.params.ReviewParams;
import com.sc.mfclocal.model.rest.params.ToggleMyFilialParams;
import com.sc.mfclocal.model.rest.results.ArticleResult;
import com.sc.mfclocal.model.rest.results.EsiaUrlResult;
import com.sc.mfclocal.model.rest.results.FilialAvgTimeResult;
import com.sc.mfclocal.model.rest.results.FilialDetailsResult;
import com.sc.mfclocal.model.rest.results.FilialResult;
import com.sc.mfclocal.model.rest.results.NewsDetailsResult;
import com.sc.mfclocal.model.rest.results.NewsResult;
import com.sc.mfclocal.model.rest.results.PortalSettingsResult;
import com.sc.mfclocal.model.rest.results.RequestStatusResult;
import com.sc.mfclocal.model.rest.results.ServerResultList;
import com.sc.mfclocal.model.rest.results.ServerResultObject;
import com.sc.mfclocal.model.rest.results.ServiceCalcDateResult;
import com.sc.mfclocal.model.rest.results.ServiceResult;
import com.sc.mfclocal.model.rest.results.ServiceTypeResult;
import com.sc.mfclocal.model.rest.results.TicketResult;
import com.sc.mfclocal.model.rest.results.TokenResult;
import com.sc.mfclocal.model.rest.results.UserInfoResult;

import java.util.Map;

import devicedata.DeviceDataRequest;

import retrofit2.Response;

import retrofit2.http.*;
import io.reactivex.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ApiService {
    /**
     * Single shared holder; BearerInterceptor reads unauthorizedCodes straight from the nested
     * class rather than through this field.
     */
    public static final ApiServiceCompanion Companion = ApiServiceCompanion.INSTANCE;

    /**
     * Same path as logoutSuspend; the Completable only signals success or failure and drops any
     * body.
     */
    @GET("mobile_api/v1/user/logout")
    Completable logout();

    /**
     * Each map entry becomes one query parameter. BearerInterceptor sends requests whose URL
     * starts with this path without the Authorization header.
     */
    @GET("mobile_api/v1/auth/esia_done")
    Object fetchEsiaToken(@QueryMap Map<String, String> params, Continuation<? super ServerResultObject<TokenResult>> continuation);

    @GET("mobile_api/v1/auth/esia")
    Object fetchEsiaUrl(Continuation<? super ServerResultObject<EsiaUrlResult>> continuation);

    @POST("mobile_api/v1/feedbacks/reviews")
    Completable submitReview(@Body ReviewParams body);

    /**
     * The body type is Object, so whatever payload comes back is not mapped to a model.
     */
    @DELETE("mobile_api/v1/data/queuetickets/{uuid}")
    Object deleteQueueTicket(@Path("uuid") String uuid, Continuation<? super ServerResultObject<Object>> continuation);

    /**
     * page is a boxed Integer, so passing null leaves it out of the query, while the primitive
     * limit is always sent.
     */
    @GET("mobile_api/v1/data/queuetickets")
    Object fetchQueueTickets(@Query("page") Integer page, @Query("limit") int limit, Continuation<? super ServerResultList<TicketResult>> continuation);

    @GET("mobile_api/v1/cms/news/{slug}")
    Object fetchNewsDetails(@Path("slug") String slug, Continuation<? super ServerResultObject<NewsDetailsResult>> continuation);

    @GET("mobile_api/v1/cms/articles/{slug}")
    Object fetchArticle(@Path("slug") String slug, Continuation<? super ServerResultObject<ArticleResult>> continuation);

    @GET("mobile_api/v1/cms/news")
    Object fetchNews(@Query("page") Integer page, @Query("limit") int limit, Continuation<? super ServerResultList<NewsResult>> continuation);

    /**
     * Wrapped in Response so the caller also gets the HTTP status and headers; with this return
     * type Retrofit does not throw on a non-2xx status.
     */
    @GET("mobile_api/v1/system/settings/eo")
    Object fetchPortalSettings(Continuation<? super Response<ServerResultObject<PortalSettingsResult>>> continuation);

    /**
     * Unfiltered Rx form of the same path that fetchZenlavia calls with filters.
     */
    @GET("mobile_api/v1/data/zenlavia")
    Single<ServerResultList<FilialResult>> getZenlaviaList();

    /**
     * All filters are boxed, so null ones are left out: page 1, limit 20 and a null name send only
     * page and limit, plus lat and lon when those are set.
     */
    @GET("mobile_api/v1/data/zenlavia")
    Object fetchZenlavia(@Query("page") Integer page, @Query("limit") Integer limit, @Query("name") String name, @Query("lat") Double lat, @Query("lon") Double lon, Continuation<? super ServerResultList<FilialResult>> continuation);

    /**
     * Retrofit rejects a null value for either path segment with an IllegalArgumentException
     * before any request is sent.
     */
    @GET("mobile_api/v1/data/filial_free_time/{filialUuid}/{serviceTypeUuid}")
    Single<ServerResultObject<Map<String, Integer>>> getFilialServices(@Path("filialUuid") String filialUuid, @Path("serviceTypeUuid") String serviceTypeUuid);

    @GET("mobile_api/v1/data/filial_serving_time/{filialExtId}")
    Single<ServerResultObject<FilialAvgTimeResult>> getFilialCategories(@Path("filialExtId") String filialExtId);

    @GET("mobile_api/v1/data/zenlavia/{slug}")
    Single<ServerResultObject<FilialDetailsResult>> getFilialDetails(@Path("slug") String slug);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the other relative paths here.
     */
    @GET("/mobile_api/v1/data/services_calc_date/{service_slug}")
    Single<ServerResultObject<ServiceCalcDateResult>> fetchServiceCalcDate(@Path("service_slug") String serviceSlug, @Query("filial") String filial, @Query("order_date") String orderDate);

    /**
     * Same endpoint as the suspend fetchUserInfo.
     */
    @GET("mobile_api/v1/user")
    Single<ServerResultObject<UserInfoResult>> fetchUserInfoRx();

    @POST("mobile_api/v1/user/my_devices")
    Object sendDeviceData(@Body DeviceDataRequest data, Continuation<? super ServerResultObject<DeviceData>> continuation);

    @GET("mobile_api/v1/user")
    Object fetchUserInfo(Continuation<? super ServerResultObject<UserInfoResult>> continuation);

    @GET("mobile_api/v1/user/logout")
    Object logoutSuspend(Continuation<? super Unit> continuation);

    /**
     * Returns a UserInfoResult rather than an empty body.
     */
    @POST("mobile_api/v1/user/my_zenlavia")
    Single<ServerResultObject<UserInfoResult>> toggleMyFilial(@Body ToggleMyFilialParams body);

    @GET("mobile_api/v1/data/service_types")
    Single<ServerResultList<ServiceTypeResult>> getServiceTypes();

    @GET("mobile_api/v1/data/services/{slug}")
    Single<ServerResultObject<ServiceResult>> fetchServiceDetails(@Path("slug") String slug);

    /**
     * page and limit are primitives and always sent; name is left out when null.
     */
    @GET("mobile_api/v1/data/services")
    Object searchServices(@Query("name") String name, @Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    @GET("mobile_api/v1/data/services_e")
    Object fetchElectronicServices(@Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    @GET("mobile_api/v1/data/services_top")
    Object fetchPopularServices(@Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    /**
     * The plural service-categories paths list categories, and the singular
     * service-category/{slug} paths list the services in one of them. The same pairing holds for
     * life_situations and service_recipients.
     */
    @GET("mobile_api/v1/data/service-categories/departments")
    Object fetchDepartments(@Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<Service.Department>> continuation);

    @GET("mobile_api/v1/data/service-category/departments/{slug}")
    Object fetchDepartmentServices(@Path("slug") String slug, @Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    @GET("mobile_api/v1/data/service-categories/life_situations")
    Object fetchSituations(@Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<Service.LifeSituation>> continuation);

    @GET("mobile_api/v1/data/service-category/life_situations/{slug}")
    Object fetchLifeSituationServices(@Path("slug") String slug, @Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    @GET("mobile_api/v1/data/service-categories/service_recipients")
    Object fetchServiceRecipients(@Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<Service.Receiver>> continuation);

    @GET("mobile_api/v1/data/service-category/service_recipients/{slug}")
    Object fetchReceiverServices(@Path("slug") String slug, @Query("page") int page, @Query("limit") int limit, Continuation<? super ServerResultList<ServiceResult>> continuation);

    /**
     * The trailing slash is part of the path as written; both paging parameters may be null and
     * are then omitted.
     */
    @GET("mobile_api/v1/data/requests/")
    Object fetchRequestStatuses(@Query("page") Integer page, @Query("limit") Integer limit, Continuation<? super ServerResultList<RequestStatusResult>> continuation);

    final class ApiServiceCompanion {
        public static final ApiServiceCompanion INSTANCE = new ApiServiceCompanion();
        // Response codes that mean the session is no longer authorized
        public static final Integer[] unauthorizedCodes;
        static {
            // Kept boxed because BearerInterceptor finds a code with ArraysKt.indexOf, which
            // compares by equals: a 403 response yields index 1, a 200 yields -1.
            Integer[] array = new Integer[2];
            array[0] = Integer.valueOf(401);
            array[1] = Integer.valueOf(403);
            unauthorizedCodes = array;
        }
    }
}
