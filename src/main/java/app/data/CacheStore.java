/*
 * Creates one AppComponent from the application context and a new FlowUtils, then exposes it and
 * the components built from it as public final fields, all set once in the constructor. Many
 * fields point to the same object: seven ViewModelComponent fields, primaryCache among them, hold
 * appComponent.navigation, and screenComponent is the very ServicesComponent instance stored in
 * servicesComponent. It also keeps one ScreenProvider per long id, created the first time that id
 * is requested.
 */
package app.data;

import android.content.Context;

import util.FlowUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import screens.ScreenProvider;
import screens.ScreenProviderImpl;

public final class CacheStore {
    public final AppComponent.ViewModelComponent primaryCache;

    public final AppComponent.UnusedModuleA secondaryCache;

    public final AppComponent.UnusedModuleB tertiaryCache;

    /**
     * Maps an entry id to its ScreenProvider; getOrCreateEntry adds entries lazily and never
     * removes them.
     */
    public final HashMap<Long, ScreenProvider> entries;

    // The names screens read for the app component and for the component that holds the router.
    public final AppComponent appComponent;
    public final AppComponent.ViewModelComponent activityComponent, viewModelComponent, navigation;
    public final AppComponent.ViewModelComponent routingComponent;
    public final UseCasesModule useCasesModule;
    public final mkgu.MkguComponent mkguComponent;
    public final app.mark.QualityComponent qualityComponent;
    // The services screens read the app component and the router under these names.
    public final AppComponent.ServicesComponent servicesComponent;
    public final AppComponent.ScreenComponent screenComponent;
    public final AppComponent.ViewModelComponent navigationComponent, specialServicesCache;
    public final AppGraph.ReviewScope reviewScope;
    public final AppComponent.PersonalInfoComponent personalInfoComponent;
    public final AppComponent.RegistrationComponent currentRegistrationComponent;

    public CacheStore(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        AppComponent appComponent = new AppComponent(new FlowUtils(), appContext);
        primaryCache = appComponent.navigation;
        secondaryCache = appComponent.new UnusedModuleA();
        tertiaryCache = appComponent.new UnusedModuleB();
        entries = new HashMap<>();
        this.appComponent = appComponent;
        // One chained assignment, so all three names refer to the same navigation component as
        // primaryCache.
        activityComponent = viewModelComponent = navigation = primaryCache;
        routingComponent = primaryCache;
        useCasesModule = new UseCasesModule(appComponent);
        mkguComponent = new mkgu.MkguComponent(appComponent);
        qualityComponent = new app.mark.QualityComponent(appComponent);
        servicesComponent = new AppComponent.ServicesComponent(appComponent);
        // An alias, not a second instance: screen code reading screenComponent gets the same
        // object as servicesComponent.
        screenComponent = servicesComponent;
        navigationComponent = specialServicesCache = primaryCache;
        reviewScope = new AppGraph.ReviewScope(appComponent);
        personalInfoComponent = appComponent.new PersonalInfoComponent();
        currentRegistrationComponent = appComponent.new RegistrationComponent();
    }

    /**
     * Looks up entryId and, on a miss, creates a ScreenProviderImpl and stores it under that id,
     * so every later call with the same id returns the same instance.
     */
    public final ScreenProvider getOrCreateEntry(long entryId) {
        ScreenProvider provider = entries.get(entryId);
        if (provider == null) {
            provider = new ScreenProviderImpl();
            Long key = entryId;
            entries.put(key, provider);
        }
        return provider;
    }
}
