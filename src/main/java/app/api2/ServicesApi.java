package app.api2;

import com.sc.mfclocal.model.entity.NewClaim;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.rest.results.ServerResultObject;

import java.util.ArrayList;

import app.coroutines.a0_2;

import of.a_2;
import of.f_2;
import of.o_2;
import of.s_2;

import tc.r_2;

/**
 * Each call returns a response wrapped in ServerResultObject; the two fetch calls share the
 * AdditionalService list shape.
 */
public interface ServicesApi {
    @f_2("mobile_api/v1/data/vis_services")
    r_2<a0_2<ServerResultObject<ArrayList<Service.AdditionalService>>>> fetchServices();

    @f_2("mobile_api/v1/data/vis_services/{serviceType}")
    r_2<a0_2<ServerResultObject<ArrayList<Service.AdditionalService>>>> fetchServicesOfType(@s_2("serviceType") String str);

    @o_2("mobile_api/v1/data/vis_send")
    r_2<a0_2<ServerResultObject<String>>> sendClaim(@a_2 NewClaim newClaim);
}
