/*
 * Creates a new a_2 on each get() call from a Context, plus an ExecutorModule and a ModuleState
 * taken from two other providers.
 */
package app.databinding;

import android.content.Context;

import com.google.android.play.core.assetpacks.a_2;

import inject.Provider2;
import modules.ContextProvider;
import modules.ExecutorModule;
import modules.ModuleState;

public final class AssetPackServiceProvider implements Provider2 {

    public AssetPackServiceProvider(Object contextProvider, Object taskProvider, Object moduleProvider) {
        this.contextProvider = contextProvider;
        this.taskProvider = taskProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextProvider as well as a Provider2, because the Context
        // comes from getContext() rather than get(); any other type fails here with
        // ClassCastException.
        Context context = ((ContextProvider) (Provider2) contextProvider).getContext();
        return new a_2(context,
                (ExecutorModule)
                        ((Provider2) taskProvider).get(), (ModuleState)
                ((Provider2) moduleProvider).get());
    }

    public final Object contextProvider;
    public final Object taskProvider;
    public final Object moduleProvider;
}
