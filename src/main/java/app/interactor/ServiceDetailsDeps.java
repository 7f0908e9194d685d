package app.interactor;

/** Repositories of the service details screen: the service repository and the user session store. */
public final class ServiceDetailsDeps {
    public final Object serviceRepository;
    public final Object authRepository;

    public ServiceDetailsDeps(Object serviceRepository, Object authRepository) {
        this.serviceRepository = serviceRepository;
        this.authRepository = authRepository;
    }
}
