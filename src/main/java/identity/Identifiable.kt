package identity

/** Has a long id. */
interface Identifiable {

    /**
     * Items bound by view holders arrive as this type, so each exposes an id.
     */
    val id: Long
}
