/*
 * Provider that assembles an h_2 from nine injected providers. Each get() pulls a value from every
 * provider in field order, casts it to the type h_2 expects and passes them to the h_2 constructor
 * in that same order. The files input is the exception: it is handed over as a Lazy instead of
 * being resolved at once.
 */
package app.oblanex;

import internal.Lazy;
import internal.Provider2;
import internal.SecondaryProvider;

public final class AssetPackManagerFactory implements Provider2 {

    public final Provider2<com.google.android.play.core.assetpacks.j_2> managerProvider;

    public final Provider2<FileStore> filesProvider;

    public final Provider2<com.google.android.play.core.assetpacks.g_2> serviceProvider;

    public final Provider2<com.google.android.play.core.assetpacks.r_2> stateProvider;

    public final Provider2<com.google.android.play.core.assetpacks.l_2> registryProvider;

    public final Provider2<com.google.android.play.core.assetpacks.m_2> taskProvider;

    public final Provider2<com.google.android.play.core.assetpacks.n_2> callbackProvider;

    public final Provider2<com.google.android.play.core.assetpacks.o_2> listenerProvider;

    public final Provider2<com.google.android.play.core.assetpacks.k_2> keepAliveProvider;

    /**
     * Arguments are stored in the order given; in AssetPackComponent they are statusProvider,
     * managerSecondary, assetPackServiceFactoryProvider, registryProvider,
     * registrationTokenProvider, downloaderProvider, listenerProvider, updaterProvider and
     * packStatusProvider, so the field names do not match what each one supplies.
     */
    public AssetPackManagerFactory(
        Provider2 managerProvider,
        SecondaryProvider filesProvider,
        Provider2 serviceProvider,
        Provider2 stateProvider,
        Provider2 registryProvider,
        Provider2 taskProvider,
        Provider2 callbackProvider,
        Provider2 listenerProvider,
        Provider2 keepAliveProvider
    ) {
        this.managerProvider = managerProvider;
        this.filesProvider = filesProvider;
        this.serviceProvider = serviceProvider;
        this.stateProvider = stateProvider;
        this.registryProvider = registryProvider;
        this.taskProvider = taskProvider;
        this.callbackProvider = callbackProvider;
        this.listenerProvider = listenerProvider;
        this.keepAliveProvider = keepAliveProvider;
    }

    @Override
    public final Object get() {
        // The raw casts are checked only at run time; a provider yielding another type throws
        // ClassCastException on the matching line here.
        com.google.android.play.core.assetpacks.j_2 manager = (com.google.android.play.core.assetpacks.j_2)((Provider2)managerProvider)
            .get();
        // A Lazy handle instead of get(): in AssetPackComponent this is managerSecondary, whose
        // chain leads back through serviceBridgeProvider to this factory, so resolving it now
        // would build that loop while this object is being built.
        Lazy files = internal.Providers.lazy(filesProvider);
        com.google.android.play.core.assetpacks.g_2 service = (com.google.android.play.core.assetpacks.g_2)((Provider2)serviceProvider)
            .get();
        com.google.android.play.core.assetpacks.r_2 state = (com.google.android.play.core.assetpacks.r_2)((Provider2)stateProvider)
            .get();
        com.google.android.play.core.assetpacks.l_2 registry = (com.google.android.play.core.assetpacks.l_2)((Provider2)registryProvider)
            .get();
        com.google.android.play.core.assetpacks.m_2 task = (com.google.android.play.core.assetpacks.m_2)((Provider2)taskProvider)
            .get();
        com.google.android.play.core.assetpacks.n_2 callback = (com.google.android.play.core.assetpacks.n_2)((Provider2)callbackProvider)
            .get();
        com.google.android.play.core.assetpacks.o_2 listener = (com.google.android.play.core.assetpacks.o_2)((Provider2)listenerProvider)
            .get();
        com.google.android.play.core.assetpacks.k_2 keepAlive = (com.google.android.play.core.assetpacks.k_2)((Provider2)keepAliveProvider)
            .get();
        return new com.google.android.play.core.assetpacks.h_2(
            manager,
            files,
            service,
            state,
            registry,
            task,
            callback,
            listener,
            keepAlive
        );
    }
}
