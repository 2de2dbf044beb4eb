/*
 * Builds one instance of each service when constructed. Fields initialize from top to bottom, so
 * each one is ready before the fields that use it: the key store before the HTTP client, the HTTP
 * client before the Apollo factory, the session manager before every manager that takes it, and
 * the practice use case before the key flow. The get methods return these shared instances, and
 * the inject methods put the same instances into AppService and both fragment bases. Because of
 * this, the whole app shares one session, one HTTP client and one event dispatcher.
 */
package app.di3

import account.AccountRepository
import address.flow.AddressStore
import android.content.SharedPreferences
import android.os.Build
import app.adapter2.DelegatingFetcher
import app.address4.AddressApi
import app.aldetra.MiveliaRepository
import app.apollo.ApolloClientFactory
import app.apollo.AuthInterceptor
import app.base.BaseFragment
import app.base.SessionFragment
import app.billing.BillingRepository
import app.di.AppDependencies
import app.di2.OrderPracticeFactory
import app.di2.ServiceFactory
import app.di2.StoreServiceFactory
import app.eltara.SigCodeRepository
import app.garnevan.GarneVanFlow
import app.logging.LogBroadcaster
import app.login.ConfigRepository
import app.mapper2.ModelMappers
import app.mapping.PharmacyOrderService
import app.service.ShopService
import androidx.navigation.i_2
import androidx.navigation.j_2
import app.inventory.PetLocalStore
import pet.api.PetApi
import pet.source.PetDataSource
import accountapi.UserStore
import app.order.repository.DraftOrderRepository
import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.petstore.PetStore
import app.practice.PracticeUseCase
import app.practice3.PracticeStore
import app.prescription.data.PrescriptionStore
import app.preferences.PreferenceSettings
import app.product2.ProductInteractor
import app.remote.AccountApi
import app.storage.LocalStorage
import app.tracking.EventDispatcher
import auth2.AuthService
import auth3.AuthRepository
import auth4.SessionManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.priberix.chewyforvets.AppService
import com.priberix.chewyforvets.R
import config.ConfigurationFactory
import java.net.InetAddress
import javax.inject.Provider
import mivelia.data.MiveliaRepositoryImpl
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.OkHttpClient
import sigcode.SigCodeManager
import storage.KeyValueStore
import tracking.MixpanelTracker
import velvozo.keyfetch.PageKeyObservableFactory

/**
 * Builds the application's object graph once, from the dependencies module, the mappers module
 * and the two configuration modules; AndroidApplication publishes it under
 * "SYSTEM_SERVICE_APPLICATION_COMPONENT". Each object is made once and shared.
 */
class ApplicationComponent(
    private val dependencies: AppDependencies,
    private val mappers: ModelMappers,
    private val configurationFactory: ConfigurationFactory,
    private val eventFactory: ConfigurationFactory
) : AppServiceComponent {
    private val application = dependencies.application
    private val sharedPreferences: SharedPreferences = dependencies.appComponent
    /**
     * The one dispatcher holds a single tracker. Both getPreferences and the inject methods return
     * this same instance.
     */
    private val eventDispatcher = EventDispatcher(listOf(MixpanelTracker(application)))
    /**
     * The preferences are passed both as they are and wrapped by RxSharedPreferences. If the
     * result is not a KeyValueStore, the cast throws during construction.
     */
    private val store: KeyValueStore = j_2(
        dependencies,
        provide(sharedPreferences),
        provide(RxSharedPreferences.create(sharedPreferences)),
        3
    ).get() as KeyValueStore
    /**
     * Both the settings and the two interceptors read the same store.
     */
    private val preferenceSettings = PreferenceSettings(store)
    /**
     * Application interceptors run in the order they are added, so AuthInterceptor sees each
     * request before KeyScriptHost rewrites it. A null versionName is sent as an empty string.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            AuthInterceptor(
                store,
                Build.VERSION.RELEASE,
                application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
            )
        )
        .addInterceptor(KeyScriptHost(store))
        .dns(LocalhostDns)
        .build()
    /**
     * All GraphQL services below share this client, so they all get the same interceptors and DNS.
     */
    private val apolloClientFactory = ApolloClientFactory(store, okHttpClient)
    /**
     * AuthRepository, the account repository and the pet interactor all get this one store.
     */
    private val userStore = UserStore()
    /**
     * Built before the managers because each of them takes it as its second argument.
     */
    private val sessionManager = SessionManager(
        AuthRepository(AuthService(apolloClientFactory), userStore, store),
        preferenceSettings,
        eventDispatcher
    )
    /**
     * Each factory result is cast to the type its consumer needs. A mismatch throws
     * ClassCastException when the component is built.
     */
    private val practiceUseCase = PracticeUseCase(
        OrderPracticeFactory(mappers, provide(ConfigRepository(apolloClientFactory)), provide(PracticeStore()), 1).get()
            as app.dradavo.PracticeDataSource,
        sessionManager
    )
    private val orderFacade = OrderFacade(
        OrderPracticeFactory(mappers, provide(PharmacyOrderService(apolloClientFactory)), provide(PrescriptionStore()), 0).get()
            as ShopService,
        sessionManager
    )
    private val accountRepository = AccountRepository(
        StoreServiceFactory(mappers, provide(AccountApi(apolloClientFactory)), provide(userStore), 2).get()
            as app.user.repository.UserRepository,
        sessionManager
    )
    private val productInteractor = ProductInteractor(
        StoreServiceFactory(mappers, provide(DraftOrderRepository()), provide(BillingRepository(apolloClientFactory)), 1).get()
            as api.ApiService,
        sessionManager
    )
    /**
     * The sig-code raw resource is opened here, once, while the component is constructed.
     */
    private val sigCodeManager = SigCodeManager(
        StoreServiceFactory(
            mappers,
            provide(application.resources.openRawResource(R.raw.sig_codes)),
            provide(SigCodeRepository()),
            0
        ).get() as PetDataSource
    )
    private val petInteractor = PetInteractor(
        i_2(mappers, provide(PetApi(apolloClientFactory)), provide(PetLocalStore()), provide(userStore), 4).get()
            as app.repository.ProductRepository,
        sessionManager
    )
    /**
     * The key page is fetched with okHttpClient, so it goes through KeyScriptHost and
     * LocalhostDns. This is why practiceUseCase has to be built first.
     */
    private val garneVanFlow = GarneVanFlow(
        ServiceFactory(mappers, provide(PageKeyObservableFactory(okHttpClient, practiceUseCase)), 1).get()
            as DelegatingFetcher,
        sessionManager
    )
    private val addressStore = AddressStore(
        ServiceFactory(mappers, provide(AddressApi(apolloClientFactory)), 0).get() as statesource.StateSource,
        sessionManager
    )
    /**
     * The pet store is the sigCodeManager instance itself, so getPetRepository and the AppService
     * sigCodeManager field refer to the same object.
     */
    private val petStore: PetStore = sigCodeManager
    private val localStorage = LocalStorage(MiveliaRepository(MiveliaRepositoryImpl(apolloClientFactory)), sessionManager)
    /**
     * Only AppService receives this, as its logger.
     */
    private val messageSink = LogBroadcaster()

    fun eventDispatcher(): EventDispatcher = eventDispatcher

    fun getActivityDependency(): AppDependencies = dependencies

    /**
     * The getter names do not follow the returned types; for example, getSessionRepository returns
     * the key flow. The AppComponent extensions give these getters the names the screens use.
     */
    override fun getNetworkService(): ProductInteractor = productInteractor
    override fun getLocalStorage(): LocalStorage = localStorage
    override fun getSessionRepository(): GarneVanFlow = garneVanFlow
    override fun getPetRepository(): PetStore = petStore
    override fun getAppointmentRepository(): SessionManager = sessionManager
    override fun getOrderRepository(): AccountRepository = accountRepository
    override fun getAnalytics(): PreferenceSettings = preferenceSettings
    override fun getCartRepository(): PracticeUseCase = practiceUseCase
    override fun getPreferences(): EventDispatcher = eventDispatcher
    override fun getDatabase(): AddressStore = addressStore
    override fun getNotificationManager(): OrderFacade = orderFacade
    override fun getPetManager(): PetInteractor = petInteractor
    override fun getNavigator(): OkHttpClient = okHttpClient

    /**
     * Fills every service field with the shared instances. The service's fields are set only after
     * this call.
     */
    override fun injectAppService(appService: AppService) {
        appService.preferencesManager = preferenceSettings
        appService.analyticsManager = eventDispatcher
        appService.sessionManager = sessionManager
        appService.userManager = accountRepository
        appService.orderManager = orderFacade
        appService.productManager = productInteractor
        appService.sigCodeManager = sigCodeManager
        appService.petManager = petInteractor
        appService.practiceManager = practiceUseCase
        appService.logger = messageSink
    }

    /**
     * SessionFragment gets five managers, but not the preference settings that BaseFragment also
     * receives.
     */
    override fun injectReceiver(receiver: SessionFragment) {
        receiver.orderManager = orderFacade
        receiver.sessionManager = sessionManager
        receiver.userManager = accountRepository
        receiver.practiceManager = practiceUseCase
        receiver.analyticsManager = eventDispatcher
    }

    override fun injectWorker(worker: BaseFragment) {
        worker.orderManager = orderFacade
        worker.preferencesManager = preferenceSettings
        worker.sessionManager = sessionManager
        worker.userManager = accountRepository
        worker.practiceManager = practiceUseCase
        worker.analyticsManager = eventDispatcher
    }

    /**
     * The provider returns the same object on every get, so nothing is built twice.
     */
    private fun provide(value: Any): Provider<Any> = Provider { value }

    /**
     * A practice's server on this machine is typed as a domain such as "dev.localhost:8080":
     * names under "localhost" are the loopback address, as on a development machine.
     */
    private object LocalhostDns : Dns {
        /**
         * The name "localhost" and any name ending in ".localhost", such as "dev.localhost",
         * resolve to the loopback address without a lookup. All other names use the system
         * resolver.
         */
        override fun lookup(hostname: String): List<InetAddress> =
            if (hostname == "localhost" || hostname.endsWith(".localhost")) {
                listOf(InetAddress.getLoopbackAddress())
            } else {
                Dns.SYSTEM.lookup(hostname)
            }
    }

    /**
     * The card-encryption key script comes from the payment processor's host. Where the practice's
     * server is a development server on this machine (a "*.localhost" domain), that server serves
     * it (the stand-in's key page).
     */
    private class KeyScriptHost(private val store: KeyValueStore) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The domain is read on every request, so a new sign-in domain takes effect without
            // rebuilding the client.
            val domain = store.getString("sign_in_domain").orEmpty()
            val server = (if (domain.contains("://")) domain else "http://$domain").toHttpUrlOrNull()
            // Only requests to the payment processor's domain are redirected, and only while the
            // sign-in server is localhost or a ".localhost" name.
            if (!request.url.host.endsWith(".chasepaymentech.com") || server == null ||
                !(server.host == "localhost" || server.host.endsWith(".localhost"))) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder()
                .url(request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()).build())
        }
    }
}
