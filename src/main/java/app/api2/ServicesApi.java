/*
 * Declares the Retrofit endpoints for listing additional services, listing the services of one
 * type and posting a claim. Each call returns an RxJava Single that carries the raw Response
 * around a server result object.
 */
package app.api2;

import com.sc.mfclocal.model.entity.NewClaim;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.rest.results.ServerResultObject;

import java.util.ArrayList;

import retrofit2.Response;

import retrofit2.http.*;

import io.reactivex.Single;

public interface ServicesApi {
    @GET("mobile_api/v1/data/vis_services")
    Single<Response<ServerResultObject<ArrayList<Service.AdditionalService>>>> getAdditionalServices();

    /**
     * The string is put into the {serviceType} path segment, and the reply has the same list type
     * as the unfiltered listing.
     */
    @GET("mobile_api/v1/data/vis_services/{serviceType}")
    Single<Response<ServerResultObject<ArrayList<Service.AdditionalService>>>> getServiceDetails(@Path("serviceType") String str);

    @POST("mobile_api/v1/data/vis_send")
    Single<Response<ServerResultObject<String>>> sendClaim(@Body NewClaim newClaim);
}
