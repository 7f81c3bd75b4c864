/*
 * Builds a new o_2 on each get() call from five stored providers. The storage, extractor and task
 * providers are resolved right away and cast to c_2, j_2 and ExecutorModule. The state and
 * executor providers are passed through Providers.lazy instead of being resolved here. The fields
 * are untyped Objects, so a provider that is not a Provider2 fails with ClassCastException only
 * when get() runs.
 */
package app.databinding;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;
import com.google.android.play.core.assetpacks.o_2;

import inject.Provider2;
import inject.Providers;
import modules.ExecutorModule;

public final class AssetPackManagerProvider implements Provider2 {

    public AssetPackManagerProvider(Object storageProvider, Object stateProvider, Object extractorProvider,
                                    Object executorProvider, Object taskProvider) {
        this.storageProvider = storageProvider;
        this.stateProvider = stateProvider;
        this.extractorProvider = extractorProvider;
        this.executorProvider = executorProvider;
        this.taskProvider = taskProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match o_2's constructor: storage, lazy state, extractor, lazy
        // executor, then task.
        return new o_2((c_2)
                ((Provider2) storageProvider).get(), Providers.lazy((Provider2) stateProvider), (j_2)
                ((Provider2) extractorProvider).get(), Providers.lazy((Provider2) executorProvider), (ExecutorModule)
                ((Provider2) taskProvider).get());
    }

    public final Object storageProvider;
    public final Object stateProvider;
    public final Object extractorProvider;
    public final Object executorProvider;
    public final Object taskProvider;
}
