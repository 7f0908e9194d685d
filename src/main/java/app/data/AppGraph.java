package app.data;

/** Scopes a screen reads its providers from. */
public final class AppGraph {
    /** The review screen's scope: its providers are the app component's. */
    public static final class ReviewScope {
        public final AppComponent graph;

        public ReviewScope(AppComponent graph) {
            this.graph = graph;
        }
    }
}
