package o3;

/** The name the filial details fragment builds its ZenlaviaInteractor under. */
public final class FilialDetailsInteractor extends ZenlaviaInteractor {
    public FilialDetailsInteractor(Object zenlaviaRepository, Object userSessionStore, Object contentSource) {
        super(zenlaviaRepository, userSessionStore, contentSource);
    }
}
