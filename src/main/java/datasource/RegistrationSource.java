/*
 * Source for registration data: it finds services, free dates and times, ticket items and Zenlavia
 * results, and submits a RegistrationRequestModel. Most calls suspend, while mergeLists and
 * observeServices return directly.
 */
package datasource;

import app.flow.ParamMap;

import com.sc.mfclocal.model.entity.TicketItemNewEO;
import com.sc.mfclocal.model.entity.registration.RegistrationResponse;
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface RegistrationSource {
    /**
     * Runs synchronously, combining a list of Integer values with ZenlaviaResult items into a new
     * ZenlaviaResult list.
     */
    List<ZenlaviaResult> mergeLists(List<Integer> list1, List<ZenlaviaResult> list2);

    Object fetchTicketItem(String id, Continuation<? super TicketItemNewEO> continuation);

    kotlin.Unit observeServices();

    Object fetchServices(ParamMap params, Continuation<? super List<ServiceResultNewEO>> continuation);

    /**
     * fetchFreeDates and fetchFreeTimes take raw Continuations. fetchAvailableDates takes the same
     * request type but is typed to a list of Date.
     */
    Object fetchFreeDates(FreeDatesTimesRequest request, Continuation continuation);

    Object fetchFreeTimes(FreeDatesTimesRequest request, Continuation continuation);

    Object fetchServicesByName(String name, Continuation<? super List<ServiceResultNewEO>> continuation);

    Object fetchZenlavia(Continuation<? super List<ZenlaviaResult>> continuation);

    Object fetchAvailableDates(FreeDatesTimesRequest request, Continuation<? super List<Date>> continuation);

    Object registerUser(RegistrationRequestModel request, Continuation<? super RegistrationResponse> continuation);
}
