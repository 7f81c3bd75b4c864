// Stand-in for Google Play Billing (com.android.billingclient:billing 5.x), which no registry here
// serves: the in-process "store" that BillingClientImpl answers from. It holds no purchase and owns
// nothing for the user; only a test's own call (addPurchase, setPrice, setSetupResult,
// setFeatureSupported) changes what it answers. reset() puts it back to that unpaid state.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BillingStandIn {
    /** Price every product has until a test sets another: 9.99 USD a month. */
    public static final long DEFAULT_PRICE_MICROS = 9_990_000L;
    public static final String DEFAULT_CURRENCY = "USD";
    public static final String DEFAULT_BILLING_PERIOD = "P1M";

    private static final Map<String, Price> prices = new HashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingFlowParams> launchedFlows = new ArrayList<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();
    private static final Set<String> unsupportedFeatures = new HashSet<>();
    private static int setupResponseCode = BillingClient.BillingResponseCode.OK;

    private BillingStandIn() {
    }

    private static final class Price {
        final long micros;
        final String currency;
        final String billingPeriod;

        Price(long micros, String currency, String billingPeriod) {
            this.micros = micros;
            this.currency = currency;
            this.billingPeriod = billingPeriod;
        }
    }

    // ---- test controls ----

    public static synchronized void reset() {
        prices.clear();
        purchases.clear();
        launchedFlows.clear();
        acknowledgedTokens.clear();
        unsupportedFeatures.clear();
        setupResponseCode = BillingClient.BillingResponseCode.OK;
    }

    public static synchronized void setPrice(String productId, long priceMicros, String currency, String billingPeriod) {
        prices.put(productId, new Price(priceMicros, currency, billingPeriod));
    }

    /** Makes the store hold a purchase (only a test does this). */
    public static synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public static synchronized void setSetupResult(int responseCode) {
        setupResponseCode = responseCode;
    }

    public static synchronized void setFeatureSupported(String feature, boolean supported) {
        if (supported) {
            unsupportedFeatures.remove(feature);
        } else {
            unsupportedFeatures.add(feature);
        }
    }

    public static synchronized List<BillingFlowParams> getLaunchedFlows() {
        return new ArrayList<>(launchedFlows);
    }

    public static synchronized List<String> getAcknowledgedTokens() {
        return new ArrayList<>(acknowledgedTokens);
    }

    // ---- answers for BillingClientImpl ----

    static synchronized BillingResult setupResult() {
        return BillingResult.of(setupResponseCode,
                setupResponseCode == BillingClient.BillingResponseCode.OK ? "" : "Billing setup failed.");
    }

    static synchronized boolean isFeatureSupported(String feature) {
        return !unsupportedFeatures.contains(feature);
    }

    static synchronized void recordFlow(BillingFlowParams params) {
        launchedFlows.add(params);
    }

    static synchronized List<Purchase> purchases(String type) {
        // The type argument is ignored: all held purchases are returned, whatever type was asked
        // for.
        return new ArrayList<>(purchases);
    }

    static synchronized BillingResult acknowledge(String token) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (token.equals(purchase.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    return BillingResult.of(BillingClient.BillingResponseCode.ERROR, e.getMessage());
                }
                acknowledgedTokens.add(token);
                return BillingResult.of(BillingClient.BillingResponseCode.OK, "");
            }
        }
        return BillingResult.of(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Purchase is not owned.");
    }

    private static Price priceOf(String productId) {
        Price price = prices.get(productId);
        return price != null ? price
                : new Price(DEFAULT_PRICE_MICROS, DEFAULT_CURRENCY, DEFAULT_BILLING_PERIOD);
    }

    private static String format(Price price) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(price.currency));
        return format.format(price.micros / 1_000_000.0);
    }

    static synchronized SkuDetails skuDetails(String sku, String type) {
        Price price = priceOf(sku);
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("title", sku)
                    .put("price", format(price))
                    .put("price_amount_micros", price.micros)
                    .put("price_currency_code", price.currency)
                    .put("subscriptionPeriod", price.billingPeriod);
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only subscriptions get an offer, with one pricing phase and an offer token built from the
     * id; a one-time product gets no price at all, unlike the library, whose one-time products
     * carry their price in a one-time purchase offer.
     */
    static synchronized ProductDetails productDetails(String productId, String type) {
        Price price = priceOf(productId);
        try {
            JSONObject json = new JSONObject()
                    .put("productId", productId)
                    .put("type", type)
                    .put("title", productId)
                    .put("name", productId);
            if (BillingClient.ProductType.SUBS.equals(type)) {
                JSONObject phase = new JSONObject()
                        .put("formattedPrice", format(price))
                        .put("priceAmountMicros", price.micros)
                        .put("priceCurrencyCode", price.currency)
                        .put("billingPeriod", price.billingPeriod);
                JSONObject offer = new JSONObject()
                        .put("offerIdToken", "offer-token-" + productId)
                        .put("pricingPhases", new JSONArray().put(phase));
                json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            }
            return new ProductDetails(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
