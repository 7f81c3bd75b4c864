// Stand-in for the Zendesk Support SDK 5.x help center (Guide), which no registry here serves:
// the SDK's entry point, reached as Support.INSTANCE.
package zendesk.support;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public ProviderStore provider() {
        return providerStore;
    }
}
