/*
 * Builds an AssetStorage rooted in the app's external files directory. get reads a value from each
 * provider and resolves the root folder from the optional subdirectory. It wraps the executor
 * provider with Providers.lazy and passes the root, asset pack, context, file store and wrapped
 * executor to AssetStorage.
 */
package app.oblanex;

import android.content.Context;

import app.core.Lazy2;
import app.core.Providers;
import app.core.Provider2;
import app.core.SecondaryProvider;
import java.io.File;
import java.util.concurrent.Executor;

public final class StorageProvider
    implements Provider2
{

    public StorageProvider(Provider2 subdirProvider, SecondaryProvider assetPackProvider,
                             Provider2 stateProvider, ContextProvider contextProvider, Provider2 fileStoreProvider,
                             Provider2 executorProvider, Provider2 lockProvider)
    {
        this.subdirProvider = subdirProvider;
        this.assetPackProvider = assetPackProvider;
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.executorProvider = executorProvider;
        this.lockProvider = lockProvider;
    }

    @Override
    public Object get()
    {
        String subdir = subdirProvider.get();
        com.google.android.play.core.oblanex.b_2 assetPack = assetPackProvider.get();
        ExecutorModule state = stateProvider.get();
        // The context comes from ContextProvider.getContext rather than from get.
        Context context = ((ContextProvider)contextProvider).getContext();
        AppVersionCache fileStore = fileStoreProvider.get();
        // The executor provider itself is wrapped rather than queried here.
        Lazy2 executor = Providers.lazy(this.executorProvider);
        ModuleState lock = lockProvider.get();
        // Value is read but not used.
        Object storageState = AssetStorage.staticState;
        File file;
        // Example: subdir "packs" gives <external files dir>/packs, and null gives the external
        // files dir itself. If getExternalFilesDir(null) returns null, File with a null parent
        // treats the subdir as a relative path.
        if (subdir != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, subdir);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new AssetStorage(file, assetPack, context, fileStore, executor);
    }

    public final Provider2<String> subdirProvider;
    public final Provider2<com.google.android.play.core.oblanex.b_2> assetPackProvider;
    public final Provider2<ExecutorModule> stateProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<AppVersionCache> fileStoreProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<ModuleState> lockProvider;
}
