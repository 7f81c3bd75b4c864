/*
 * Each get() creates a fresh ModuleJ inner instance bound to the held AppComponentImpl; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public final class ModuleJProvider implements Provider {
    public final AppComponentImpl module;

    public ModuleJProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.new ModuleJ();
    }
}
