/*
 * Provider that builds a g_2 on each get() from a c_2 config, an Extractor, a ModuleState and two
 * Lazy handles. The config, extractor and state are resolved at once, while files and downloads
 * stay deferred.
 */
package app.oblanex;

import internal.Lazy;
import internal.Provider2;
import internal.SecondaryProvider;

public final class AssetPackServiceFactory implements Provider2 {

    public final Provider2<com.google.android.play.core.assetpacks.c_2> configProvider;

    public final Provider2<FileStore> filesProvider;

    public final Provider2<com.google.android.play.core.assetpacks.b_2> downloadsProvider;

    public final Provider2<Extractor> extractorProvider;

    public final Provider2<ModuleState> statusProvider;

    public AssetPackServiceFactory(
        Provider2 configProvider,
        SecondaryProvider filesProvider,
        SecondaryProvider downloadsProvider,
        Provider2 extractorProvider,
        Provider2 statusProvider
    ) {
        this.configProvider = configProvider;
        this.filesProvider = filesProvider;
        this.downloadsProvider = downloadsProvider;
        this.extractorProvider = extractorProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        com.google.android.play.core.assetpacks.c_2 config = (com.google.android.play.core.assetpacks.c_2)
            ((Provider2)configProvider).get();
        // Both SecondaryProvider inputs are wrapped in Lazy, so their placeholders, bound later in
        // AssetPackComponent, are read only when g_2 uses them.
        Lazy files = internal.Providers.lazy(filesProvider);
        Lazy downloads = internal.Providers.lazy(downloadsProvider);
        Extractor extractor = (Extractor) extractorProvider.get();
        // In AssetPackComponent this is stateManagerProvider, whose factory returns a new
        // ModuleState.
        ModuleState moduleState = (ModuleState) statusProvider.get();
        return new com.google.android.play.core.assetpacks.g_2(
            config,
            files,
            downloads,
            extractor,
            moduleState
        );
    }
}
