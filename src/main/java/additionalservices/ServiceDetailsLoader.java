/*
 * Fetches one service's details through the repository. loadService calls the REST client with the
 * id, maps the response with AdditionalServicesMapper, and subscribes on the repository's
 * scheduler. AdditionalServicesViewModel also reads dataSource directly to load its list.
 */
package additionalservices;

import kotlin.jvm.internal.Intrinsics;

import app.repo.SmartConsultingRepositoryImpl;

import app.repository.SmartConsultingRepository;

import io.reactivex.Single;

import zalvedex.AdditionalServicesMapper;

public final class ServiceDetailsLoader {

    public ServiceDetailsLoader(SmartConsultingRepositoryImpl dataSource, int kind) {
        if (kind != 1) {
            this.dataSource = dataSource;
        } else {
            this.dataSource = dataSource;
        }
    }

    /**
     * Must be a SmartConsultingRepositoryImpl, because loadService and the view model both cast
     * it.
     */
    public final SmartConsultingRepository dataSource;

    public final Single loadService(String serviceId) {
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        SmartConsultingRepositoryImpl smartConsultingRepositoryImpl = (SmartConsultingRepositoryImpl) this.dataSource;
        smartConsultingRepositoryImpl.getClass();
        Single single = smartConsultingRepositoryImpl.smartConsultingRest.getServiceDetails(serviceId);
        AdditionalServicesMapper mapper = new AdditionalServicesMapper(5);
        single.getClass();
        return single.map(mapper).subscribeOn(smartConsultingRepositoryImpl.schedulers.getScheduler());
    }
}
