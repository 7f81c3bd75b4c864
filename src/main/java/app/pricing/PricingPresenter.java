/*
 * Drives the pricing screen. showItems stores the view and connects billing, and onBillingReady
 * then asks the billing manager for the prices of the SKUs in the price state, or of two default
 * SKUs. buildSubscriptionInfo turns a plan name into display data: price, offer lines, badge and
 * switch rule. startPurchase hands a plan to the view's billing flow, and onPurchaseUpdated sends
 * the resulting SKU and order id to the repository. hideLoading clears the shared view field. Most
 * methods use the view without a null check, so showItems must come first and hideLoading last.
 */
package app.pricing;

import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;

import dagger.Lazy;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.analytics.AnalyticsManager;

import com.galvenor.fluentu.ui.pricing.data.BadgeModel;
import app.dispatch.CallbackDispatcher;
import app.game.plan.BoundCallback;
import app.sync.ErrorHandler2;
import app.util.TextUtils2;

import data.api.AccountService;
import data.api.SettingsInteractor;

import logging.Logger2;

import com.galvenor.fluentu.ui.pricing.data.BannerText;
import app.paywall.PriceState;

public final class PricingPresenter implements Presenter, BillingListener {

    @Inject
    public BillingManager billingManager;
    @Inject
    public SettingsInteractor purchaseRepository;
    @Inject
    public AccountService subscriptionRepository;
    @Inject
    public Provider<DaoSession> daoSessionProvider;
    @Inject
    public Lazy<AnalyticsManager> analyticsLazy;

    public PricingView view;
    /**
     * Its subscriptions list chooses which SKUs onBillingReady queries.
     */
    public PriceState priceState = new PriceState();
    public String defaultProductId = "annual_discount_40";

    /**
     * When true, billing errors and billing unavailability are tracked as failed purchases, and
     * every plan card shows the free trial text.
     */
    public boolean trialAvailable;
    public LambdaObserver subscriptionObserver;

    @Inject
    public PricingPresenter() {
    }

    @Override
    public final void showItems(PricingView view) {
        this.view = view;
        // Registers this presenter as the listener for the billing callbacks.
        this.billingManager.connect(this);
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void onBillingReady() {
        ArrayList<String> skuList = new ArrayList<>();
        List<SubscriptionInfo> internalList = priceState.subscriptions;
        // A missing or empty subscriptions list falls back to the plain annual and monthly trial
        // SKUs.
        if (internalList != null && !internalList.isEmpty()) {
            for (SubscriptionInfo info : priceState.subscriptions) {
                skuList.add(info.getProductId());
            }
        } else {
            skuList.add("com.galvenor.fluentu.paym.plus_annually_trial");
            skuList.add("com.galvenor.fluentu.paym.plus_monthly_trial");
        }
        // The prices arrive through a BoundCallback that is given this presenter.
        billingManager.getSubscriptionPrices(skuList, new BoundCallback(this));
    }

    /**
     * Maps a plan name to its store SKU. Any unknown name, including "free", gives an empty
     * string.
     */
    public static String skuForPlan(String plan) {
        switch (plan) {
            case "annual":
                return "com.galvenor.fluentu.paym.plus_annually_trial";
            case "monthly":
                return "com.galvenor.fluentu.paym.plus_monthly_trial";
            case "annual_discount_40":
                return "fluentu.paym.annual.trial.discount.144";
            case "annual_discount_50":
                return "com.galvenor.fluentu.paym.plus_annually_trial_discount";
            case "annual_discount_60":
                return "fluentu.paym.annual.trial.discount.96";
            case "annual_discount_70":
                return "fluentu.paym.annual.trial.discount.72";
            case "annual_discount_80":
                return "fluentu.paym.annual.trial.discount.48";
            case "annual_discount_85":
                return "fluentu.paym.annual.trial.discount.36";
            default:
                return "";
        }
    }

    /**
     * Reverse of skuForPlan for the same eight pairs. Any other SKU maps to "free", so the result
     * is never empty.
     */
    public static String planForSku(String sku) {
        switch (sku) {
            case "com.galvenor.fluentu.paym.plus_annually_trial":
                return "annual";
            case "com.galvenor.fluentu.paym.plus_monthly_trial":
                return "monthly";
            case "fluentu.paym.annual.trial.discount.144":
                return "annual_discount_40";
            case "com.galvenor.fluentu.paym.plus_annually_trial_discount":
                return "annual_discount_50";
            case "fluentu.paym.annual.trial.discount.96":
                return "annual_discount_60";
            case "fluentu.paym.annual.trial.discount.72":
                return "annual_discount_70";
            case "fluentu.paym.annual.trial.discount.48":
                return "annual_discount_80";
            case "fluentu.paym.annual.trial.discount.36":
                return "annual_discount_85";
        }
        return "free";
    }

    /**
     * Empty names, "monthly" and "free" give false, and any other name gives true. For example,
     * "annual_discount_50" is paid.
     */
    public static boolean isPaidPlan(String plan) {
        return !TextUtils.isEmpty(plan) && !"monthly".equals(plan)
                && !"free".equals(plan);
    }

    /**
     * Returns true when any purchase token equals the user's stored token. A null list, an empty
     * list or a null user token gives false. user is read only when the list has entries.
     */
    public static boolean hasPurchaseToken(List<BillingManager.PurchaseInfo> googleProducts, FUser user) {
        if (googleProducts != null && !googleProducts.isEmpty()) {
            String purchaseToken = user.getPurchaseToken();
            for (BillingManager.PurchaseInfo details : googleProducts) {
                if (purchaseToken != null && details.purchaseToken.equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A plan can be chosen unless it is already the current plan and there is no token. A token
     * also blocks moving between monthly and paid annual plans in either direction. For example,
     * plan "monthly" with current "annual" and a token gives (true) && (false) = false. Any name
     * not listed can always be switched to.
     */
    public static boolean canSwitchPlan(String plan, String currentPlan, boolean hastoken) {
        switch (plan) {
            case "monthly":
                return (!plan.equals(currentPlan) || hastoken) && (!isPaidPlan(currentPlan) || !hastoken);
            case "annual":
            case "annual_discount_40":
            case "annual_discount_50":
            case "annual_discount_60":
            case "annual_discount_70":
            case "annual_discount_80":
            case "annual_discount_85":
                return (!plan.equals(currentPlan) || hastoken) && (!"monthly".equals(currentPlan) || !hastoken);
            default:
                return true;
        }
    }

    /**
     * Derives a plan from a cancel reason code. A token already in the database, or codes 0 and 3,
     * give "free". Codes 1 and 2 use the SKU table when sku is "google", codes 5 and 6 check the
     * product id, and any other code gives "free". A product id containing "yearly" gives
     * "annual", otherwise "monthly". For example, code 2 with sku "google" and an unknown product
     * id returns planForSku's "free".
     */
    public static String resolvePlan(String productId, int cancelReason, String sku, boolean hasTokenInDb) {
        if (hasTokenInDb || cancelReason == 0 || cancelReason == 3) {
            return "free";
        }
        if (cancelReason == 1 || cancelReason == 2) {
            if ("google".equals(sku)) {
                String planName = planForSku(productId);
                return !TextUtils.isEmpty(planName) ? planName
                        : productId.contains("yearly") ? "annual" : "monthly";
            } else {
                return productId.contains("yearly") ? "annual" : "monthly";
            }
        }
        if (cancelReason == 6 || cancelReason == 5) {
            return productId.contains("yearly") ? "annual" : "monthly";
        }
        return "free";
    }

    /**
     * Does nothing once the view is detached. With no network it hides the loading indicator and
     * shows a toast instead of starting billing.
     */
    public final void startPurchase(String plan) {
        if (view == null) return;
        if (TextUtils2.isNetworkAvailable(view.getContext())) {
            view.launchBilling(plan);
        } else {
            view.hideLoading();
            view.showToast(view.getContext().getString(R.string.no_connection));
        }
    }

    @Override
    public final void onBillingError(String str) {
        Logger2.log("onBillingError = %s", str);
        reportPurchaseDismissed();
    }

    /**
     * Only reports the dismissal to analytics when a trial is available.
     */
    public final void reportPurchaseDismissed() {
        if (trialAvailable) {
            analyticsLazy.get().trackPurchaseFailed();
        }
    }

    /**
     * Needs an attached view for its strings. "monthly" gets a fixed price and a plain price line.
     * Every other name is built as an annual card with red offer lines and an old yearly price,
     * and the switch then sets a price and badge only for the known annual names.
     */
    public final SubscriptionInfo buildSubscriptionInfo(String productId, String userProductId, boolean oneSignalTrial) {
        SubscriptionInfo info = new SubscriptionInfo();
        Context context = view.getContext();
        if ("monthly".equals(productId)) {
            info.setTitle(context.getString(R.string.monthly));
            info.setPrice(29.99F);
            ArrayList<BannerText> offers = new ArrayList<>();
            BannerText line = new BannerText("{{price}} ", "", 16, null);
            offers.add(line);
            offers.add(new BannerText(view.getContext().getString(R.string.per_month), "", 14, null));
            info.setOffers(offers);
            info.setPriceText(context.getString(R.string.per_month_upp));
            // The oneSignalTrial flag is passed as the has-token argument of canSwitchPlan.
            info.setCanSwitch(canSwitchPlan(productId, userProductId, oneSignalTrial));
        } else {
            info.setTitle(context.getString(R.string.annually));
            ArrayList<BannerText> lines = new ArrayList<>();
            lines.add(new BannerText("{{price_/_12}}", "#FF1212", 16, "underlined"));
            lines.add(new BannerText(view.getContext().getString(R.string.per_month), "#FF1212", 14, null));
            info.setOffers(lines);
            info.setPriceText(context.getString(R.string.per_year));
            info.setOldPrice(context.getString(R.string.price_per_year));
            info.setCanSwitch(canSwitchPlan(productId, userProductId, oneSignalTrial));
            switch (productId) {
                case "annual":
                    info.setPrice(239.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.most_popular), "#ffffff", null, null));
                    break;
                case "annual_discount_40":
                    info.setPrice(143.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "40"), "#ffffff", null, null));
                    break;
                case "annual_discount_50":
                    info.setPrice(119.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "50"), "#ffffff", null, null));
                    break;
                case "annual_discount_60":
                    info.setPrice(143.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "60"), "#ffffff", null, null));
                    break;
                case "annual_discount_70":
                    info.setPrice(72.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "70"), "#ffffff", null, null));
                    break;
                case "annual_discount_80":
                    info.setPrice(47.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "80"), "#ffffff", null, null));
                    break;
                case "annual_discount_85":
                    info.setPrice(36.99F);
                    info.setPriceDetails(new BadgeModel(context.getString(R.string.discount_text, "85"), "#ffffff", null, null));
                    break;
            }
        }
        // The store SKU replaces the plan name as product id. An unrecognized plan gets an empty
        // product id.
        info.setProductId(skuForPlan(productId));
        // Trial text is shown when this presenter's flag is set or when the application-wide free
        // trial mode equals 1.
        if (trialAvailable || FluentUApplication.freeTrialMode == 1) {
            info.setTrialText(context.getString(R.string.free_trial));
        } else {
            info.setTrialText("");
        }
        return info;
    }

    @Override
    public final void onPurchaseCanceled() {
    }

    @Override
    public final void onBillingUnavailable() {
        // Uses the view without a null check, so this callback must arrive before hideLoading.
        view.showMessage(view.getContext().getString(R.string.purchase_restore_failed));
        reportPurchaseDismissed();
    }

    @Override
    public final void onPurchaseUpdated(String sku, String orderId, ArrayList purchases) {
        view.showLoading();
        analyticsLazy.get().trackEventWithProperties("In-App Purchase Receipt Sent From Google", new HashMap<>());
        // The first consumer passed to subscribe gets the success result and the second gets any
        // error; both are bound to this presenter.
        purchaseRepository.updateInAppPayment(sku, orderId)
                .subscribe(new ErrorHandler2(this, 14), new CallbackDispatcher(this, 11));
    }

    @Override
    public final void hideLoading() {
        // Detaches the view and disconnects billing. showItems must run again before any
        // view-using callback.
        this.view = null;
        billingManager.disconnect();
    }
}
