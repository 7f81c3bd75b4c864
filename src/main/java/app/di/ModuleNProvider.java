/*
 * Each get() creates a fresh ModuleN inner instance bound to the held AppComponentImpl; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public final class ModuleNProvider implements Provider {
    public final AppComponentImpl module;

    public ModuleNProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.new ModuleN();
    }
}
