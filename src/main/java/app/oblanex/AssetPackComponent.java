/*
 * Builds, in its constructor, the provider graph behind playerControllerProvider: each factory is
 * wrapped by internal.Providers.of and receives the providers it reads from. Two SecondaryProvider
 * placeholders, managerSecondary and secondaryStorage, are passed to factories before their
 * targets exist and are bound later, which lets the graph contain loops. Statement order therefore
 * matters: a provider must be declared before it is passed on, and each placeholder is bound once,
 * after every factory that needs it has been given it.
 */
package app.oblanex;

import internal.Provider2;
import internal.SecondaryProvider;
import support.ClockProvider;
import support.ContextFactory;

public final class AssetPackComponent {

    /**
     * The component's single field; the other providers stay reachable through the factories that
     * hold references to them.
     */
    public final Provider2<PlayerController> playerControllerProvider;

    public AssetPackComponent(AppComponent appComponent) {
        ContextProvider contextProvider = new ContextProvider(appComponent);
        Provider2 executorProvider = internal.Providers.of(new scope.SingletonFactory(contextProvider, 3));
        Provider2 storageProvider = internal.Providers
            .of(new SwitchingProvider(0, contextProvider, executorProvider));
        Provider2 extractorProvider = internal.Providers.of(ExtractorFactory.INSTANCE);
        Provider2 taskProvider = internal.Providers.of(common.TaskFactory.INSTANCE);
        // StateManagerFactory casts the values of its three inputs to c_2, AppVersionCache and
        // common.Task, so storageProvider, executorProvider and taskProvider must yield those
        // types, in that order, or its get() throws ClassCastException.
        Provider2 stateManagerProvider = internal.Providers
            .of(new StateManagerFactory(storageProvider, executorProvider, taskProvider));
        Provider2 assetPackServiceProvider = internal.Providers
            .of(new factories.ServiceClientFactory(contextProvider, extractorProvider, stateManagerProvider));
        Provider2 dataProvider = internal.Providers
            .of(new wiring.StoreFactory(contextProvider));
        // Placeholder whose delegate is still null here; it is bound to connectorProvider further
        // down, so every factory built in between receives it before that target exists.
        SecondaryProvider managerSecondary = new SecondaryProvider();
        Provider2 defaultsProvider = internal.Providers.of(DefaultsFactory.INSTANCE);
        Provider2 statusProvider = internal.Providers
            .of(new factories.StatusFactory(storageProvider, managerSecondary, extractorProvider, defaultsProvider));
        // Second placeholder, bound to serviceBridgeProvider once that provider has been built.
        SecondaryProvider secondaryStorage = new SecondaryProvider();

        Provider2 assetPackServiceFactoryProvider = internal.Providers.of(
            new AssetPackServiceFactory(
                storageProvider,
                managerSecondary,
                secondaryStorage,
                extractorProvider,
                stateManagerProvider
            )
        );
        Provider2 registryProvider = internal.Providers.of(new registry.RegistryFactory(storageProvider));

        Provider2 registrationTokenProvider = internal.Providers
            .of(new RegistrationTokenFetcher(storageProvider));
        Provider2 downloaderProvider = internal.Providers.of(
            new factories.DownloaderFactory(
                storageProvider,
                managerSecondary,
                statusProvider,
                defaultsProvider,
                extractorProvider,
                taskProvider,
                stateManagerProvider
            )
        );
        Provider2 listenerProvider = internal.Providers.of(new listeners.ListenerFactory(storageProvider, managerSecondary));

        Provider2 updaterProvider = internal.Providers.of(new factories.UpdaterFactory(storageProvider, managerSecondary, statusProvider, defaultsProvider, extractorProvider));

        Provider2 clockProvider = internal.Providers.of(new ClockProvider(managerSecondary));

        Provider2 packStatusProvider = internal.Providers.of(new PackStatusFactory(statusProvider, storageProvider, clockProvider, taskProvider));

        Provider2 assetPackManagerFactoryProvider = internal.Providers.of(
                new AssetPackManagerFactory(statusProvider, managerSecondary, assetPackServiceFactoryProvider, registryProvider, registrationTokenProvider, downloaderProvider, listenerProvider, updaterProvider, packStatusProvider));

        Provider2 notifierProvider = internal.Providers.of(NotifierFactory.INSTANCE);
        Provider2 schedulerProvider = internal.Providers.of(SchedulerFactory.INSTANCE);
        Provider2 serviceBridgeProvider = internal.Providers.of(
                new ServiceBridgeFactory(
                contextProvider,
                statusProvider,
                assetPackManagerFactoryProvider,
                managerSecondary,
                extractorProvider,
                notifierProvider,
                defaultsProvider,
                schedulerProvider,
                stateManagerProvider
            )
        );
        // A placeholder may be bound only once; this throws if delegate was already set, which the
        // order of this constructor keeps from happening.
        if (secondaryStorage.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the inner loop: connectionProvider, built next, reads secondaryStorage, which now
        // leads to serviceBridgeProvider, which itself reads managerSecondary.
        secondaryStorage.delegate = serviceBridgeProvider;

        Provider2 connectionProvider = internal.Providers.of(
            new ConnectionFactory(
                dataProvider,
                secondaryStorage,
                extractorProvider,
                contextProvider,
                executorProvider,
                defaultsProvider,
                stateManagerProvider
            )
        );
        Provider2 connectorProvider = internal.Providers.of(
            new factories.ConnectorFactory(
                contextProvider,
                assetPackServiceProvider,
                connectionProvider
            )
        );

        if (managerSecondary.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the outer loop: managerSecondary now leads to connectorProvider, which reads
        // connectionProvider, which reads secondaryStorage, which leads through
        // serviceBridgeProvider back to managerSecondary.
        managerSecondary.delegate = connectorProvider;

        Provider2 contextFactoryProvider = internal.Providers.of(new ContextFactory(contextProvider));
        Provider2 packManagerProvider = internal.Providers.of(
            new PackManagerFactory(
                storageProvider,
                managerSecondary,
                secondaryStorage,
                contextFactoryProvider,
                statusProvider,
                extractorProvider,
                notifierProvider,
                defaultsProvider,
                taskProvider,
                stateManagerProvider
            )
        );
        internal.Providers.of(new binding.BindingFactory(packManagerProvider, contextProvider));

        Provider2 valueProvider = internal.Providers
            .of(new wiring.ValueFactory(contextProvider, 4));
        // Built last because it reads packManagerProvider, whose factory takes both placeholders.
        this.playerControllerProvider = internal.Providers.of(
            new PlayerControllerFactory(
                contextProvider,
                storageProvider,
                packManagerProvider,
                valueProvider
            )
        );
    }
}
