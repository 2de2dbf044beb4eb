/*
 * Builds the application's object graph entirely in the constructor. Each field holds a factory
 * wrapped by Providers.cached, and most factories take earlier factories as constructor arguments,
 * so the assignments must run in dependency order. Two DelegateFactory holders, clientHolder and
 * serviceHolder, start empty and are passed to other factories first. Their delegates are assigned
 * near the end, once serviceProvider and clientDelegate exist, which lets those two factories
 * depend on factories that in turn take the holders. The AppModule passed in is wrapped in a
 * BaseContext that feeds several factories directly.
 */
package app.zip;

import java.util.concurrent.Executor;

import app.binding.ClientInfoBinding;
import app.mapper3.ClientFactory;
import app.mapper3.ListenerFactory;
import app.mapper3.RepositoryFactory;
import app.mapper3.ViewModelFactory;
import app.inject.DelegateFactory;
import app.inject.Factory;
import app.inject.Providers;
import app.mapper.OrderMapper;
import app.mapper.OrderMapperFactory;
import app.provider.OrderStateFactory;
import app.task.TaskFactory;
import app.util.ListUtil;
import app.wiring.ServiceFactory;
import app.wiring.SessionStateFactory;

public final class AppComponent {
    /**
     * The AppModule exactly as passed in; the factories below receive the BaseContext built from
     * it instead.
     */
    public final AppModule context;
    public BaseContext appModule;
    public Factory<ConfigStore> configProvider;
    public Factory<ApiClient> clientProvider;
    public Factory<DeliveryInfo> dispatcherProvider;
    public Factory<ClientProfileBinding> repositoryProvider;
    public Factory<String> baseUrlProvider;
    public DelegateFactory clientHolder;
    public Factory<Executor> executorProvider;
    public Factory<OrderState> retrofitProvider;
    public DelegateFactory serviceHolder;
    public Factory<CacheStore> cacheProvider;
    public Factory<InterceptorSet> interceptorProvider;
    public Factory<AuthState> authProvider;
    public Factory<SessionState> sessionProvider;
    public Factory<OrderMapper> converterProvider;
    public Factory<StorageState> storageProvider;
    public Factory<CartItem> viewModelProvider;
    public Factory<PaymentMethod> navigatorProvider;
    public Factory<WorkerState> workerProvider;

    /**
     * Moving a statement above the factories it takes would leave a field still null at that
     * point; only the two holders may be handed out before their targets are ready.
     */
    public AppComponent(final AppModule context) {
        this.context = context;
        this.appModule = new BaseContext(context);
        this.configProvider = Providers.cached(new ClientFactory(appModule, 1));
        this.clientProvider = Providers.cached(new ViewModelFactory(appModule, configProvider, 2));
        this.dispatcherProvider = Providers.cached(DeliveryInfoFactory.instance);
        this.repositoryProvider =
                Providers.cached(new ViewModelFactory(appModule, dispatcherProvider, 1));
        this.baseUrlProvider = Providers.cached(new ListenerFactory(appModule, 4));
        // Empty at this point, yet retrofitProvider, cacheProvider, sessionProvider,
        // storageProvider and others take it; its delegate is set only after clientDelegate has
        // been built.
        this.clientHolder = new DelegateFactory<>();
        this.executorProvider = Providers.cached(ListUtil.executorFactory);
        this.retrofitProvider =
                Providers.cached(
                        new OrderStateFactory(
                                clientProvider,
                                clientHolder,
                                dispatcherProvider,
                                executorProvider,
                                7));
        // Uses the same pattern as clientHolder: cacheProvider takes it here, and serviceProvider
        // is installed into it further down.
        this.serviceHolder = new DelegateFactory<>();
        this.cacheProvider =
                Providers.cached(
                        new androidx.navigation.i_2(
                                clientProvider, clientHolder, serviceHolder, dispatcherProvider, 4));
        this.interceptorProvider = Providers.cached(new ClientFactory(clientProvider, 2));
        this.authProvider = Providers.cached(new ListenerFactory(clientProvider, 3));
        this.sessionProvider =
                Providers.cached(
                        new SessionStateFactory(
                                clientProvider,
                                clientHolder,
                                retrofitProvider,
                                executorProvider,
                                dispatcherProvider));
        this.converterProvider = Providers.cached(OrderMapperFactory.instance);
        this.storageProvider =
                Providers.cached(
                        new RepositoryFactory(
                                clientProvider, clientHolder, converterProvider, 2));
        // Kept as a local rather than a field; its only use is as an input to retrofitRepository
        // just below.
        Factory clientHolderListener = Providers.cached(new ListenerFactory(clientHolder, 2));
        Factory retrofitRepository =
                Providers.cached(
                        new RepositoryFactory(
                                retrofitProvider, clientProvider, clientHolderListener, 1));
        // Gathers eight earlier factories, among them clientHolder while it is still empty;
        // workerProvider reuses the same factory class with a different argument list and trailing
        // 1.
        this.viewModelProvider =
                Providers.cached(
                        new CompositeFactory(
                                retrofitProvider,
                                clientHolder,
                                cacheProvider,
                                interceptorProvider,
                                authProvider,
                                sessionProvider,
                                storageProvider,
                                retrofitRepository,
                                0));
        this.navigatorProvider = Providers.cached(ListUtil.paymentMethodFactory);
        Factory eventProvider = Providers.cached(EventFactory.instance);
        // Takes clientHolder while it is still empty, and itself becomes serviceHolder's delegate,
        // so it sits on the loop between the two holders.
        Factory serviceProvider =
                Providers.cached(
                        new ServiceFactory(
                                appModule,
                                retrofitProvider,
                                viewModelProvider,
                                clientHolder,
                                dispatcherProvider,
                                navigatorProvider,
                                converterProvider,
                                executorProvider,
                                eventProvider));
        // a delegate may only be set once
        if (serviceHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // From here on, everything built with serviceHolder, such as cacheProvider and
        // clientInfoProvider, reaches serviceProvider through it.
        serviceHolder.delegate = serviceProvider;
        // Built after serviceHolder has its delegate, and becomes an input to clientDelegate,
        // which links serviceHolder into clientHolder's target.
        Factory clientInfoProvider =
                Providers.cached(
                        new ClientInfoBinding(
                                baseUrlProvider,
                                serviceHolder,
                                dispatcherProvider,
                                appModule,
                                configProvider,
                                executorProvider));
        Factory clientDelegate =
                Providers.cached(
                        new androidx.navigation.j_2(
                                appModule, repositoryProvider, clientInfoProvider, 6));
        // Applies the same once-only rule as for serviceHolder: a second assignment throws
        // IllegalStateException instead of silently replacing the target.
        if (clientHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the loop: clientDelegate reaches serviceHolder through clientInfoProvider, while
        // serviceProvider already takes clientHolder.
        clientHolder.delegate = clientDelegate;
        Factory appListener = Providers.cached(new ListenerFactory(appModule, 5));
        // Created after both holders have delegates, and takes both of them along with the shared
        // client, dispatcher, navigator and executor factories.
        this.workerProvider =
                Providers.cached(
                        new CompositeFactory(
                                clientProvider,
                                clientHolder,
                                serviceHolder,
                                appListener,
                                retrofitProvider,
                                dispatcherProvider,
                                navigatorProvider,
                                executorProvider,
                                1));
        Providers.cached(new TaskFactory(workerProvider, appModule, 13));
    }
}
