/*
 * Builds the app's dependency graph by hand. The constructor stores the context and module, then
 * initialize creates each provider in order, handing every factory the providers it needs, and
 * finally copies the providers into the alias fields. The inner component classes hold a
 * back-reference to this object and copy its router, navigator holder or API providers when they
 * are constructed, so any of them built before initialize finishes sees nulls. ViewModelComponent
 * is the exception: a field initializer builds it before the constructor body runs, and it
 * supplies the router and navigator holder that initialize then copies out.
 */
package app.data;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.u_2;

import app.alarm.AlarmHelper;
import app.api.ApiHelper;
import app.api.ApiHelperProvider;
import app.api.ApiService;
import app.api2.ServicesApi;
import app.db.NotificationsDao;
import app.client.HttpClientFactory;
import app.api.db.MkguApi;
import app.di.PlatformModule;
import app.di.RegistrationRestFactory;
import app.di.scoped.InstanceProvider;
import app.di.scoped.ScopedProvider;
import pf.NavigatorHolder;
import app.factory.KindFactory;
import app.factory.UserProvider;
import app.init.SessionInitializer;
import app.profile.ProfileFactory;
import app.di.scoped.Provider;
import app.providers.DelegateFactory;
import app.providers.SyncProviderFactory;
import app.remoteconfig.RemoteConfigWrapper;
import app.repo.FeedbackRepositoryFactory;
import app.repo.FeedbackRepositoryImpl;
import app.repo.ZenlaviaRepoImpl;
import app.repo.FirebaseTokenStore;
import app.repo.GeoRepoImpl;
import app.repo.NotificationRepoImpl;
import app.repo.ProfileRepositoryImpl;
import app.repo.RegistrationRepoImpl;
import app.repo.RepositoryBundle;
import app.repo.ReviewRepoImpl;
import app.repo.ServiceFactory;
import app.repo.ServicesRepositoryFactory;
import app.repo.ServicesRepositoryImpl;
import app.repo.TicketsRepositoryImpl;
import app.repo.UserRepoImpl;
import app.repository2.GeoRepo;
import app.repository2.GeoRepository;
import app.repository2.MkguRepo;
import app.repository2.NewsRepoImpl;
import app.repository2.NotificationFactory;
import app.repository2.NotificationsRepoImpl;
import app.repository2.ProviderFactory;
import app.repository2.RegistrationApiImpl;
import app.repository2.RepoFactory;
import app.repository2.ScheduleRepoImpl;
import app.repository2.TicketsRepoImpl;
import app.repository2.UserSettingsRepoImpl;
import app.repository2.AuthApiDelegate;
import pf.Router;
import app.scheduling.AppSchedulers;
import app.service.ApiServiceProvider;
import app.sync.SyncFactory;
import app.viewmodel.ViewModelBinder;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import norbeza.ConsultingApiProvider;

import util.FlowUtils;

public final class AppComponent {
    /**
     * The context given to the constructor; initialize also wraps it in scope so factories can
     * read it through a provider.
     */
    public final Context appContext;
    public final FlowUtils module;
    /**
     * Created first because the API, database and registration providers built from module all
     * take it.
     */
    public Provider<HttpClientFactory> clientProvider;
    public Provider<AppSchedulers> executorProvider;
    public Provider<ApiService> repositoryProvider;
    /**
     * Unlike the other fields it is not wrapped in ScopedProvider.of; it is built from
     * executorProvider and passed as is to the four API providers built from module.
     */
    public DelegateFactory delegateFactory;
    public Provider<MkguApi> databaseProvider;
    public Provider<RegistrationRest> registrationRestProvider;
    /**
     * Holds appContext; ServiceProvider and the repository factories receive this and read the
     * Context from it.
     */
    public InstanceProvider scope;
    /**
     * Combines the three API providers with the context, and most repository providers below are
     * built on it, so it must be created before them.
     */
    public Provider<ApiHelper> authProvider;
    public Provider<UserRepoImpl> sessionProvider;
    public Provider<ServicesApi> settingsProvider;
    public Provider<FirebaseTokenStore> preferencesProvider;
    public Provider<NotificationsDao> cacheProvider;
    public Provider<NotificationRepoImpl> storageProvider;
    public Provider<AlarmHelper> notificationProvider;
    public Provider<TicketsRepositoryImpl> userProvider;
    public Provider<RegistrationRepoImpl> profileProvider;
    public Provider<RemoteConfigWrapper> dialogProvider;
    public Provider<BiometricManager> biometricManagerProvider;
    public Provider<UserSettingsRepoImpl> accountProvider;
    public Provider<ProfileRepositoryImpl> tokenProvider;
    public Provider<ReviewRepoImpl> loginProvider;
    public Provider<RepositoryBundle> syncProvider;
    public Provider<ZenlaviaRepoImpl> uploadProvider;
    public Provider<GeoRepoImpl> locationProvider;
    public Provider<ServicesRepositoryImpl> deviceProvider;
    public Provider<FeedbackRepositoryImpl> pinProvider;
    public Provider<AuthApiDelegate> alarmProvider;
    public Provider<NotificationsRepoImpl> sensorProvider;
    public Provider<TicketsRepoImpl> printerProvider;
    public Provider<app.repository2.RegistrationRepoImpl> scannerProvider;
    public Provider<GeoRepo> cameraProvider;
    public Provider<GeoRepository> barcodeProvider;
    public Provider<RegistrationApiImpl> nfcProvider;
    public Provider<NewsRepoImpl> wifiProvider;
    public Provider<ScheduleRepoImpl> bluetoothProvider;
    public Provider<MkguRepo> gpsProvider;
    // The names screens and repositories read; each is one of the providers above.
    public final ViewModelComponent navigation = new ViewModelComponent();
    /**
     * Null until initialize copies the navigation component's router provider into it, so anything
     * that reads it earlier gets null.
     */
    public Provider<Router> routerProvider;
    public Provider<NavigatorHolder> navigatorHolderProvider;
    public Provider<AppSchedulers> schedulersProvider, uiSchedulerProvider, uiSchedulerProviderProvider, locationRepoProvider;
    public Provider<UserRepoImpl> userSessionStoreProvider, sessionRepositoryProvider, userSettingsRepoProvider, userRepoProvider, norbeZaRepoProvider;
    public Provider<UserSettingsRepoImpl> userSettingsProvider, settingsRepositoryProvider, authDaoProvider, portalRepoProvider;
    public Provider<AuthApiDelegate> authRepositoryProvider, authRepoProvider;
    public Provider<NotificationsRepoImpl> ordersRepositoryProvider;
    public Provider<TicketsRepoImpl> notificationsRepositoryProvider;
    public Provider<RegistrationApiImpl> apiProvider;
    public Provider<ZenlaviaRepoImpl> zenlaviaRepoProvider, profileRepositoryProvider;
    public Provider<GeoRepository> zenlaviaRepositoryProvider;
    public Provider<GeoRepo> locationRepositoryProvider;
    public Provider<ProfileRepositoryImpl> esiaRepoProvider;
    public Provider<ServicesApi> servicesApiProvider;
    public Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;
    public Provider<RegistrationRepoImpl> registrationRepoProvider;
    public Provider<TicketsRepositoryImpl> ticketsRepoProvider;
    public Provider<NewsRepoImpl> newsRepositoryProvider;
    public Provider<NotificationRepoImpl> notificationRepositoryProvider;
    public Provider<ServicesRepositoryImpl> serviceRepositoryProvider;
    public Provider<FeedbackRepositoryImpl> feedbackServiceProvider, draftRepositoryProvider;
    public Provider<ApiService> reviewApiProvider;
    public Provider<ReviewRepoImpl> reviewStoreProvider;

    /**
     * The navigation field initializer creates this before the AppComponent constructor body runs,
     * so AppComponent's own providers are still null at that point.
     */
    public final class ViewModelComponent extends Component {
        public Provider<Router> viewModelProvider;
        public Provider<NavigatorHolder> helperProvider;

        public ViewModelComponent() {
            initialize(new u_2(9));
            // These assignments target the fields inherited from Component, not AppComponent's
            // fields of the same name; Component's initializers have just copied AppComponent's
            // still-null values into them, and initialize later copies these back out to
            // AppComponent.
            routerProvider = viewModelProvider;
            navigatorHolderProvider = helperProvider;
        }

        /**
         * Both providers are built from the one handle, so the router and the navigator holder
         * come from the same u_2 instance.
         */
        private void initialize(u_2 handle) {
            viewModelProvider = ScopedProvider.of(new ViewModelBinder(handle));
            // The method reference reads handle.s at once, while the provider is being built, so a
            // null s throws here rather than on the first get.
            helperProvider = ScopedProvider.of(handle.s::getNavigatorHolder);
        }
    }

    /** What every component hands a screen: the app component and the app's one router. */
    public class Component {
        /**
         * appComponent and outer are the same enclosing AppComponent.
         */
        public final AppComponent appComponent = AppComponent.this;
        public final AppComponent outer = AppComponent.this;
        /**
         * Copied once when the component is constructed, so a later reassignment of AppComponent's
         * field is not seen; a component built after the AppComponent constructor returns gets the
         * navigation router.
         */
        public Provider<Router> routerProvider = AppComponent.this.routerProvider;
        public Provider<NavigatorHolder> navigatorHolderProvider = AppComponent.this.navigatorHolderProvider;
    }

    /** What the services screens read: the app component, under both names they use. */
    public static class ScreenComponent {
        /**
         * Both fields refer to the component passed to the constructor.
         */
        public final AppComponent appComponent, this$0;
        /** The same provider as the app component's, read by the services search tab. */
        public final Provider<RegistrationApiImpl> apiProvider;

        public ScreenComponent(AppComponent appComponent) {
            this.appComponent = this$0 = appComponent;
            // Read once at construction; after AppComponent has initialized, this is the same
            // object as its nfcProvider.
            apiProvider = appComponent.apiProvider;
        }
    }

    public static final class ServicesComponent extends ScreenComponent {
        public ServicesComponent(AppComponent appComponent) {
            super(appComponent);
        }
    }

    public final class UnusedModuleA extends Component {
        /**
         * Read from sessionProvider when this module is constructed; it is the same provider that
         * initialize also publishes as userSessionStoreProvider.
         */
        public Provider<UserRepoImpl> userSessionStoreProvider = sessionProvider;
    }

    public final class UnusedModuleB extends Component {
        /**
         * Each call asks the provider again rather than keeping a reference, so it returns
         * whatever printerProvider returns at that moment.
         */
        public TicketsRepoImpl getLocalRepo() { return printerProvider.get(); }
        public ApiHelper getArkRepo() { return authProvider.get(); }
    }

    public final class PersonalInfoComponent extends Component {
    }

    public final class ActivityComponent {
    }

    /** Builds the booking wizard's fields step for the service the step results hold. */
    public final class RegistrationComponent {
        /**
         * Each call builds a new use case from accountProvider's current repository and a fresh
         * ServiceFieldsState, so two steps never share field state; fields and noCase are passed
         * through unchanged.
         */
        public app.registration.fields.ServiceFieldsStep createServiceFieldsStep(app.registration.RegistrationStepResults stepResults,
                java.util.List<com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO> fields, boolean noCase) {
            return new app.registration.fields.ServiceFieldsStep(new mkgu.GetMkguFormUseCase(accountProvider.get()), stepResults, fields,
                    noCase, appContext, new app.registration.fields.ServiceFieldsState());
        }
    }

    public final class FragmentComponent {
    }

    /** Sets the quality mark screen's router and its list's selection state. */
    public void inject(app.mark.MarkFragment fragment) {
        // The router comes from the navigation component's provider, which routerProvider holds
        // only after initialize has run.
        fragment.setRouter(routerProvider.get());
        // A new adapter is created on each injection, so fragment instances do not share list
        // state.
        fragment.setMyRequestItemViewModel(new requestitems.RequestItemsAdapter());
    }

    /**
     * module is stored without a check and, like appContext, is assigned before the null test, so
     * a null context throws NullPointerException with the message below and no providers are
     * created.
     */
    public AppComponent(FlowUtils module, Context appContext) {
        this.appContext = appContext;
        this.module = module;
        if (appContext == null) {
            throw new NullPointerException("instance cannot be null");
        }
        initialize(module, appContext);
    }

    // Creates the scoped providers in dependency order.
    private void initialize(final FlowUtils module, final Context appContext) {
        // The client provider and the schedulers come first because the delegate factory and the
        // API providers below take them.
        this.clientProvider = ScopedProvider.of(new KindFactory(6, module));
        this.executorProvider = ScopedProvider.of(AppSchedulers::new);
        this.delegateFactory = new DelegateFactory(this.executorProvider, 3);
        this.repositoryProvider = ScopedProvider.of(new ApiServiceProvider(module, this.clientProvider, this.delegateFactory));
        this.databaseProvider = ScopedProvider.of(new g0_2(module, this.clientProvider, this.delegateFactory));
        this.registrationRestProvider = ScopedProvider.of(new RegistrationRestFactory(module, this.clientProvider, this.delegateFactory));
        this.scope = new InstanceProvider<Context>(appContext);
        // Depends on repositoryProvider, databaseProvider, registrationRestProvider and scope, so
        // those four must stay above this line.
        this.authProvider = ScopedProvider.of(new ApiHelperProvider(this.repositoryProvider, this.databaseProvider, this.registrationRestProvider, this.scope));
        this.sessionProvider = ScopedProvider.of(new ServicesRepositoryFactory(this.scope, this.authProvider, this.executorProvider, 1));
        this.settingsProvider = ScopedProvider.of(new ConsultingApiProvider(module, this.clientProvider, this.delegateFactory));
        this.preferencesProvider = ScopedProvider.of(new RepoFactory(this.scope, 2));
        // The inner ServiceProvider with kind 0 builds the Room LocalDB; it is wrapped, handed to
        // i_2 together with module, and the result backs the storage, sensor and printer
        // providers.
        this.cacheProvider = ScopedProvider.of(new androidx.appcompat.widget.i_2(module, ScopedProvider.of(new app.data.ServiceProvider(module, this.scope, 0))));
        this.storageProvider = ScopedProvider.of(new FeedbackRepositoryFactory(this.scope, this.cacheProvider, this.executorProvider, 1));
        this.notificationProvider = ScopedProvider.of(new app.repository2.ServiceFactory(this.scope, 2));
        this.userProvider = ScopedProvider.of(new UserProvider(this.scope, this.executorProvider, this.notificationProvider, this.authProvider));
        this.profileProvider = ScopedProvider.of(new ServiceFactory(this.scope, this.registrationRestProvider, this.executorProvider, 0));
        this.dialogProvider = ScopedProvider.of(RemoteConfigWrapper::new);
        // The same ServiceProvider class with kind 1, which returns BiometricManager.from the
        // context instead of a database.
        this.biometricManagerProvider = ScopedProvider.of(new app.data.ServiceProvider(module, this.scope, 1));
        this.accountProvider = ScopedProvider.of(new ProviderFactory(this.scope, this.authProvider, 1));
        this.tokenProvider = ScopedProvider.of(new ProviderFactory(this.authProvider, this.executorProvider, 2));
        this.loginProvider = ScopedProvider.of(new ServiceFactory(this.scope, this.authProvider, this.executorProvider, 1));
        // Takes the session, token, login, profile, user and storage providers, so it is built
        // after all six of them.
        this.syncProvider = ScopedProvider.of(new SyncFactory(this.sessionProvider, this.tokenProvider, this.loginProvider, this.profileProvider, this.userProvider, this.storageProvider));
        ScopedProvider.of(new SessionInitializer(this.authProvider, this.executorProvider, 1));
        this.uploadProvider = ScopedProvider.of(new SyncProviderFactory(this.scope, this.authProvider, this.registrationRestProvider, this.executorProvider, 1));
        this.locationProvider = ScopedProvider.of(new NotificationFactory(this.scope, ScopedProvider.of(new PlatformModule(module)), 1));
        this.deviceProvider = ScopedProvider.of(new ServicesRepositoryFactory(this.scope, this.authProvider, this.executorProvider, 0));
        this.pinProvider = ScopedProvider.of(new FeedbackRepositoryFactory(this.scope, this.authProvider, this.executorProvider, 0));
        this.alarmProvider = ScopedProvider.of(new RepoFactory(this.authProvider, 0));
        this.sensorProvider = ScopedProvider.of(new NotificationFactory(this.scope, this.cacheProvider, 0));
        this.printerProvider = ScopedProvider.of(new ProfileFactory(this.scope, this.authProvider, this.notificationProvider, this.cacheProvider));
        this.scannerProvider = ScopedProvider.of(new DelegateFactory(this.registrationRestProvider, 2));
        this.cameraProvider = ScopedProvider.of(new DelegateFactory(this.scope, 1));
        this.barcodeProvider = ScopedProvider.of(new app.repository2.ServiceFactory(this.authProvider, 0));
        this.nfcProvider = ScopedProvider.of(new app.repository2.ServiceFactory(this.authProvider, 1));
        this.wifiProvider = ScopedProvider.of(new KindFactory(5, this.authProvider));
        this.bluetoothProvider = ScopedProvider.of(new RepoFactory(this.authProvider, 1));
        this.gpsProvider = ScopedProvider.of(new ProviderFactory(this.authProvider, this.scope, 0));
        // Sets AppComponent's router and navigator holder from the navigation component built by
        // the field initializer; before this line both are null.
        routerProvider = navigation.routerProvider;
        navigatorHolderProvider = navigation.navigatorHolderProvider;
        // In a chained assignment every alias on the left holds the very same provider object as
        // executorProvider, and so returns whatever that provider returns; these alias lines must
        // stay after the providers they copy, or they copy null.
        schedulersProvider = uiSchedulerProvider = uiSchedulerProviderProvider = locationRepoProvider = executorProvider;
        userSessionStoreProvider = sessionRepositoryProvider = userSettingsRepoProvider = userRepoProvider = norbeZaRepoProvider = sessionProvider;
        userSettingsProvider = settingsRepositoryProvider = authDaoProvider = portalRepoProvider = accountProvider;
        authRepositoryProvider = authRepoProvider = alarmProvider;
        ordersRepositoryProvider = sensorProvider;
        notificationsRepositoryProvider = printerProvider;
        // ScreenComponent reads apiProvider, so a ScreenComponent created from this AppComponent
        // gets nfcProvider.
        apiProvider = nfcProvider;
        zenlaviaRepoProvider = profileRepositoryProvider = uploadProvider;
        zenlaviaRepositoryProvider = barcodeProvider;
        locationRepositoryProvider = cameraProvider;
        esiaRepoProvider = tokenProvider;
        servicesApiProvider = settingsProvider;
        remoteConfigWrapperProvider = dialogProvider;
        registrationRepoProvider = profileProvider;
        ticketsRepoProvider = userProvider;
        newsRepositoryProvider = wifiProvider;
        notificationRepositoryProvider = storageProvider;
        serviceRepositoryProvider = deviceProvider;
        feedbackServiceProvider = draftRepositoryProvider = pinProvider;
        // reviewApiProvider is the ApiService provider, not a review repository;
        // reviewStoreProvider below holds loginProvider.
        reviewApiProvider = repositoryProvider;
        reviewStoreProvider = loginProvider;
    }
}
