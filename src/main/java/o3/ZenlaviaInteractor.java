package o3;

/**
 * The filial details screen's repositories: the filial repository, the session store (login state)
 * and the location source. Readers cast each to the interface they use.
 */
public class ZenlaviaInteractor {
    public final Object zenlaviaRepository;
    public final Object userSessionStore;
    public final Object contentSource;

    public ZenlaviaInteractor(Object zenlaviaRepository, Object userSessionStore, Object contentSource) {
        this.zenlaviaRepository = zenlaviaRepository;
        this.userSessionStore = userSessionStore;
        this.contentSource = contentSource;
    }
}
