package identity;

/** Has a long id. */
public interface Identifiable {

    /**
     * Items bound by view holders arrive as this type, so each exposes an id.
     */
    long getId();
}
