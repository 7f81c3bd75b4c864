/*
 * Gathers the disposal policies to run: the built-in user data policy first, then the policies
 * reported by each plugin in a_2.b.
 */
package retention;

import java.util.ArrayList;
import java.util.HashSet;

import plugin.BugPluginContract;

public final class DataDisposalPolicies {

    /**
     * Collects the user data policy and the disposal policies of all plugins.
     *
     * @return the collected {@link DisposalPolicyList}
     */
    @Deprecated
    public static DisposalPolicyList collectPolicies() {
        ArrayList<DisposalPolicy> policyList = new ArrayList<>();
        policyList.add(new UserDataPolicy());

        ArrayList<DisposalPolicy> pluginPolicies;
        // The plugins are walked while holding the lock on a_2.a; their policies are collected
        // into a local list, so the final addAll runs after the lock is released.
        synchronized (com.instabug.library.core.plugin.a_2.a) {
            pluginPolicies = new ArrayList<>();
            // When this check returns false, only the user data policy is returned.
            if (com.instabug.library.core.plugin.a_2.d("getDataDisposalPolicies()")) {
                for (BugPluginContract plugin : (ArrayList<BugPluginContract>) com.instabug.library.core.plugin.a_2.b) {
                    pluginPolicies.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        policyList.addAll(pluginPolicies);
        return new DisposalPolicyList(policyList);
    }

    public static final class Holder {
        public final HashSet values = new HashSet<>();
    }
}
