// Stand-in for Cicerone's entry point (ru.terrakok.cicerone.Cicerone), not served.
package pf;

public final class Cicerone {
    private final Router router;

    private Cicerone(Router router) {
        this.router = router;
    }

    public static Cicerone create() {
        return new Cicerone(new Router());
    }

    public Router getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.navigatorHolder;
    }
}
