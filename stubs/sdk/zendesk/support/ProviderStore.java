// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// hands out the providers of Support.INSTANCE.
package zendesk.support;

public class ProviderStore {
    private final HelpCenterProvider helpCenterProvider = new HelpCenterProvider();

    ProviderStore() {
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }
}
