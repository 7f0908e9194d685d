package datasource;

/**
 * Repositories of the where-to-register screen: repository answers free-time requests
 * (ProfileRepository.updateProfile(filialUuid, serviceTypeUuid)), sessionRepository holds the user session.
 */
public final class ProfileDataSource {
    public final Object repository;
    public final Object sessionRepository;

    public ProfileDataSource(Object repository, Object sessionRepository) {
        this.repository = repository;
        this.sessionRepository = sessionRepository;
    }
}
