package additionalservices;

import ee.i_2;

import app.repo.SmartConsultingRepositoryImpl;

import app.repository.ServiceDataSource;

import hd.l_2;

import tc.r_2;

import zalvedex.AdditionalServicesMapper;

public final class ServiceDetailsLoader {

    /**
     * Both branches store the same source, whatever kind is.
     */
    public ServiceDetailsLoader(SmartConsultingRepositoryImpl dataSource, int kind) {
        if (kind != 1) {
            this.dataSource = dataSource;
        } else {
            this.dataSource = dataSource;
        }
    }

    public final ServiceDataSource dataSource;

    /**
     * Fetches details for serviceId, maps the response with AdditionalServicesMapper(5), then
     * applies g with the repository's scheduler.
     */
    public final l_2 loadService(String serviceId) {
        i_2.e(serviceId, "serviceId");
        // The cast requires the source to be a SmartConsultingRepositoryImpl; any other
        // ServiceDataSource throws here.
        SmartConsultingRepositoryImpl smartConsultingRepositoryImpl = (SmartConsultingRepositoryImpl) this.dataSource;
        smartConsultingRepositoryImpl.getClass();
        r_2 single = smartConsultingRepositoryImpl.smartConsultingRest.getServiceDetails(serviceId);
        AdditionalServicesMapper mapper = new AdditionalServicesMapper(5);
        single.getClass();
        return new hd.i_2<>(single, mapper).g(smartConsultingRepositoryImpl.schedulers.getScheduler());
    }
}
