/*
 * Provider that builds a ModuleState from a c_2 config, an AppVersionCache and a common.Task. Each
 * get() reads all three providers, then constructs a new ModuleState from them.
 */
package app.oblanex;

import internal.Provider2;

public final class StateManagerFactory implements Provider2 {
    public final Provider2<com.google.android.play.core.assetpacks.c_2> packProvider;

    public final Provider2<AppVersionCache> cacheProvider;

    public final Provider2<common.Task> storageProvider;


    public StateManagerFactory(
        Provider2<com.google.android.play.core.assetpacks.c_2> packProvider,
        Provider2<AppVersionCache> cacheProvider,
        Provider2<common.Task> storageProvider
    ) {
        this.packProvider = packProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Raw casts: if a provider yields another type, get() fails here with ClassCastException
        // before any ModuleState is built.
        com.google.android.play.core.assetpacks.c_2 config = (com.google.android.play.core.assetpacks.c_2) ((Provider2)packProvider)
            .get();
        AppVersionCache cache = (AppVersionCache) ((Provider2)cacheProvider)
            .get();
        common.Task task = (common.Task)((Provider2)storageProvider).get();
        return new ModuleState(config, cache, task);
    }
}
