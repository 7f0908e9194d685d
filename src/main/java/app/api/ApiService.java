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

import app.coroutines.a0_2;

import of.t_2;
import of.u_2;

public interface ApiService {
    public static final ApiServiceCompanion Companion = ApiServiceCompanion.INSTANCE;

    @of.f_2("mobile_api/v1/user/logout")
    tc.a_2 logout();

    @of.f_2("mobile_api/v1/auth/esia_done")
    Object fetchEsiaToken(@u_2 Map<String, String> params, wd.d_2<? super ServerResultObject<TokenResult>> continuation);

    @of.f_2("mobile_api/v1/auth/esia")
    Object fetchEsiaUrl(wd.d_2<? super ServerResultObject<EsiaUrlResult>> continuation);

    @of.o_2("mobile_api/v1/feedbacks/reviews")
    tc.a_2 submitReview(@of.a_2 ReviewParams body);

    @of.b_2("mobile_api/v1/data/queuetickets/{uuid}")
    Object deleteQueueTicket(@of.s_2("uuid") String uuid, wd.d_2<? super ServerResultObject<Object>> continuation);

    @of.f_2("mobile_api/v1/data/queuetickets")
    Object fetchQueueTickets(@t_2("page") Integer page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<TicketResult>> continuation);

    @of.f_2("mobile_api/v1/cms/news/{slug}")
    Object fetchNewsDetails(@of.s_2("slug") String slug, wd.d_2<? super ServerResultObject<NewsDetailsResult>> continuation);

    @of.f_2("mobile_api/v1/cms/articles/{slug}")
    Object fetchArticle(@of.s_2("slug") String slug, wd.d_2<? super ServerResultObject<ArticleResult>> continuation);

    @of.f_2("mobile_api/v1/cms/news")
    Object fetchNews(@t_2("page") Integer page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<NewsResult>> continuation);

    @of.f_2("mobile_api/v1/system/settings/eo")
    Object fetchPortalSettings(wd.d_2<? super a0_2<ServerResultObject<PortalSettingsResult>>> continuation);

    @of.f_2("mobile_api/v1/data/zenlavia")
    tc.r_2<ServerResultList<FilialResult>> fetchFilialList();

    @of.f_2("mobile_api/v1/data/zenlavia")
    Object fetchZenlavia(@t_2("page") Integer page, @t_2("limit") Integer limit, @t_2("name") String name, @t_2("lat") Double lat, @t_2("lon") Double lon, wd.d_2<? super ServerResultList<FilialResult>> continuation);

    @of.f_2("mobile_api/v1/data/filial_free_time/{filialUuid}/{serviceTypeUuid}")
    tc.r_2<ServerResultObject<Map<String, Integer>>> fetchFilialFreeTime(@of.s_2("filialUuid") String filialUuid, @of.s_2("serviceTypeUuid") String serviceTypeUuid);

    @of.f_2("mobile_api/v1/data/filial_serving_time/{filialExtId}")
    tc.r_2<ServerResultObject<FilialAvgTimeResult>> fetchFilialServingTime(@of.s_2("filialExtId") String filialExtId);

    @of.f_2("mobile_api/v1/data/zenlavia/{slug}")
    tc.r_2<ServerResultObject<FilialDetailsResult>> fetchFilialDetails(@of.s_2("slug") String slug);

    @of.f_2("/mobile_api/v1/data/services_calc_date/{service_slug}")
    tc.r_2<ServerResultObject<ServiceCalcDateResult>> fetchServiceCalcDate(@of.s_2("service_slug") String serviceSlug, @t_2("filial") String filial, @t_2("order_date") String orderDate);

    @of.f_2("mobile_api/v1/user")
    tc.r_2<ServerResultObject<UserInfoResult>> fetchUserInfoRx();

    @of.o_2("mobile_api/v1/user/my_devices")
    Object registerDevice(@of.a_2 DeviceDataRequest data, wd.d_2<? super ServerResultObject<DeviceData>> continuation);

    @of.f_2("mobile_api/v1/user")
    Object fetchUserInfo(wd.d_2<? super ServerResultObject<UserInfoResult>> continuation);

    @of.f_2("mobile_api/v1/user/logout")
    Object logoutSuspend(wd.d_2<? super td.h_2> continuation);

    @of.o_2("mobile_api/v1/user/my_zenlavia")
    tc.r_2<ServerResultObject<UserInfoResult>> toggleMyFilial(@of.a_2 ToggleMyFilialParams body);

    @of.f_2("mobile_api/v1/data/service_types")
    tc.r_2<ServerResultList<ServiceTypeResult>> fetchServiceTypes();

    @of.f_2("mobile_api/v1/data/services/{slug}")
    tc.r_2<ServerResultObject<ServiceResult>> fetchServiceDetails(@of.s_2("slug") String slug);

    @of.f_2("mobile_api/v1/data/services")
    Object searchServices(@t_2("name") String name, @t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/services_e")
    Object fetchElectronicServices(@t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/services_top")
    Object fetchPopularServices(@t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/service-categories/departments")
    Object fetchDepartments(@t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<Service.Department>> continuation);

    @of.f_2("mobile_api/v1/data/service-category/departments/{slug}")
    Object fetchDepartmentServices(@of.s_2("slug") String slug, @t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/service-categories/life_situations")
    Object fetchSituations(@t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<Service.LifeSituation>> continuation);

    @of.f_2("mobile_api/v1/data/service-category/life_situations/{slug}")
    Object fetchLifeSituationServices(@of.s_2("slug") String slug, @t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/service-categories/service_recipients")
    Object fetchServiceRecipients(@t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<Service.Receiver>> continuation);

    @of.f_2("mobile_api/v1/data/service-category/service_recipients/{slug}")
    Object fetchReceiverServices(@of.s_2("slug") String slug, @t_2("page") int page, @t_2("limit") int limit, wd.d_2<? super ServerResultList<ServiceResult>> continuation);

    @of.f_2("mobile_api/v1/data/requests/")
    Object fetchRequestStatuses(@t_2("page") Integer page, @t_2("limit") Integer limit, wd.d_2<? super ServerResultList<RequestStatusResult>> continuation);

    final class ApiServiceCompanion {
        public static final ApiServiceCompanion INSTANCE = new ApiServiceCompanion();
        // Response codes that mean the session is no longer authorized
        public static final Integer[] unauthorizedCodes;
        static {
            Integer[] array = new Integer[2];
            array[0] = Integer.valueOf(401);
            array[1] = Integer.valueOf(403);
            unauthorizedCodes = array;
        }
    }
}
