package repository;

/** Holds the filial repository a loader reads; callers cast it to the interface they need. */
public final class RepositoryHolder {
    public final Object profileRepository;

    public RepositoryHolder(Object profileRepository) {
        this.profileRepository = profileRepository;
    }
}
