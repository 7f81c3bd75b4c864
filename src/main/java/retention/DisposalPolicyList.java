/*
 * Holds the policy list that DisposalRunnable walks in order; the list is stored as given, not
 * copied.
 */
package retention;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class DisposalPolicyList {
    public final List<DisposalPolicy> policies;

    public DisposalPolicyList(ArrayList policies) {
        this.policies = policies;
    }
}
