/*
 * Supplies experiment names from an ExperimentsProvider shared through the Registry cache, which
 * holds instances weakly under a class name. Lookup and any creation happen under the Registry
 * class lock, so concurrent callers get the same instance while it stays reachable.
 */
package app.keys;

import app.experiments.ExperimentsDbProvider;
import app.experiments.ExperimentsProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import registry.Registry;

public final class CachedKeyProvider implements KeyProvider {

    @Override
    public List<String> getNames() {
        HashMap cache = Registry.instances;
        ExperimentsDbProvider provider;
        synchronized (Registry.class) {
            String name = ExperimentsDbProvider.class.getName();
            HashMap instances = Registry.instances;
            Object instance;
            if (instances.containsKey(name)) {
                // The weak reference may already be cleared, giving null just as a missing key
                // does.
                instance = ((WeakReference) instances.get(name)).get();
            } else {
                instance = null;
            }
            // Create and cache a new provider when none is cached or it was collected
            if (instance == null) {
                instance = new ExperimentsProvider();
                instances.put(name, new WeakReference<>(instance));
            }
            provider = (ExperimentsDbProvider) instance;
        }
        // getExperiments runs outside the lock; the local strong reference keeps the provider
        // alive for the call.
        return provider.getExperiments();
    }
}
