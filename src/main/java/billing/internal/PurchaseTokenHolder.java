/*
 * Mutable holder for a purchase token; both constructors leave it null until it is assigned.
 */
package billing.internal;

public final class PurchaseTokenHolder {
    public String purchaseToken;

    private PurchaseTokenHolder() {
    }

    public PurchaseTokenHolder(int i) {
    }
}
