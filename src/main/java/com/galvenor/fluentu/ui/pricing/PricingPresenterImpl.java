/*
 * Builds the subscription pricing screen's model, either from a stored remote pricing feature
 * model or from built-in defaults, decides which plans the current user may buy and which one
 * starts selected, and hands the model to the bound PricingView. bindView must run first: it
 * stores the view and starts the billing client with this object as listener. onConnectionSuccess
 * later writes store prices into the same model that loadSubscriptionData built. buySubscription
 * compares the store's existing purchases with the local user record before starting a purchase,
 * and onSubscriptionPurchased sends the receipt to the server and moves the view on.
 */
package com.galvenor.fluentu.ui.pricing;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.net.growthbook.Badge;
import com.galvenor.fluentu.net.growthbook.BannerModel;
import com.galvenor.fluentu.net.growthbook.DataModel;
import com.galvenor.fluentu.net.growthbook.PlanModel;
import com.galvenor.fluentu.net.growthbook.PricingFeatureModel;
import com.galvenor.fluentu.net.growthbook.TextModel;
import com.galvenor.fluentu.net.growthbook.ThemeModel;
import com.galvenor.fluentu.ui.pricing.data.BadgeModel;
import com.galvenor.fluentu.ui.pricing.data.BannerInfo;
import com.galvenor.fluentu.ui.pricing.data.BannerText;
import com.galvenor.fluentu.ui.pricing.data.PricingViewModel;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Acts both as the screen's presenter and as the billing listener, so store events arrive here and
 * are passed to the view field, which is null between unbindView and the next bindView.
 */
public class PricingPresenterImpl implements PricingPresenter, IBillingListener {

    /**
     * Plan type keys shared by the mapping methods below. Every store product ID resolves to one
     * of these, and unknown IDs fall to FREE_TYPE. checkPlanIsActive and
     * defaultSubscriptionInfoForType switch on these keys.
     */
    private static final String MONTHLY_TYPE = "monthly";
    private static final String FREE_TYPE = "free";
    private static final String ANNUAL_DISCOUNT_50_TYPE = "annual_discount_50";
    private static final String ANNUAL_DISCOUNT_80_TYPE = "annual_discount_80";
    private static final String ANNUAL_DISCOUNT_60_TYPE = "annual_discount_60";
    private static final String ANNUAL_DISCOUNT_70_TYPE = "annual_discount_70";
    private static final String ANNUAL_DISCOUNT_40_TYPE = "annual_discount_40";
    private static final String ANNUAL_DISCOUNT_85_TYPE = "annual_discount_85";
    private static final String ANNUAL_TYPE = "annual";
    private static final String WINTER_GREEN_THEME = "winter_green";
    private static final String WINTER_BLACK_THEME = "winter_black";
    private static final String SPRING_BLUE_THEME = "spring_blue";
    /**
     * Payment-system value for which checkUserSubscription reads the stored plan name as a store
     * product ID rather than searching it for "yearly".
     */
    private static final String GOOGLE_PAYMENT_SYSTEM = "google";
    /**
     * Annual type used for the default annual plan and the sale banner whenever checkSaleAvailable
     * reports a sale. getDiscountTextForAnnualPlan returns a percentage only when this holds one
     * of the discount types.
     */
    String annualDiscount = "annual_discount_40";

    @Inject
    IBillingManager billingManager;
    @Inject
    IGetPricingConfugInteractor pricingConfigInteractor;
    @Inject
    Provider<DaoSession> daoSessionProvider;
    @Inject
    Lazy<IAnaliticManager> analiticManager;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    SettingsInteractor settingsInteractor;

    /**
     * Set by bindView and cleared by unbindView; several asynchronous callbacks check it for null
     * before use.
     */
    private PricingView view;
    /**
     * Holds only the latest user-data sync started by buySubscription, so a new purchase attempt
     * or onDestroy can cancel it.
     */
    private Disposable disposable;
    /**
     * Remembered from loadSubscriptionData. It picks the trial texts, limits analytics events to
     * sign-up, and changes the purchase checks in buySubscription.
     */
    private boolean signUpFlow;
    /**
     * One model instance shared by loading and by the price callbacks, so prices fetched later
     * land on the same SubscriptionInfo objects that were handed to the view.
     */
    private PricingViewModel modelPricingView = new PricingViewModel();

    @Inject
    public PricingPresenterImpl() {
    }

    /**
     * Flushes queued analytics events, then cancels any pending user-data sync.
     */
    @Override
    public void onDestroy() {
        analiticManager.get().flushEvents();
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The view must be stored before setupClient, because billing callbacks such as
     * onConnectionSuccess and onInvalidBillingAPIOrUserNotAuthorized read it.
     */
    @Override
    public void bindView(PricingView pricingView) {
        view = pricingView;
        pricingConfigInteractor.preloadConfiguration();
        Timber.i("PRICING_TEST billingManager.setupClient");
        billingManager.setupClient(this, true);
    }

    /**
     * The view is cleared before the billing client is released, so any callback guarded by a view
     * check does nothing afterwards.
     */
    @Override
    public void unbindView() {
        view = null;
        billingManager.destroyClient();
    }

    /**
     * Fills the shared model from the stored pricing feature model when it has data, otherwise
     * from defaults. It then reports the first non-monthly product to analytics and displays the
     * model. Store prices are filled in later by onConnectionSuccess.
     */
    @Override
    public void loadSubscriptionData(boolean isSignUpFlow) {
        signUpFlow = isSignUpFlow;
        // The screen-appear event is sent only in the sign-up flow.
        if(isSignUpFlow) sendScreenAppearEvent();
        PricingFeatureModel pricingFeatureModel = sharedHelper.getPricingFeatureModel();
        if(pricingFeatureModel == null || pricingFeatureModel.getData() == null) {
            generateDefaultPricingParameters(modelPricingView);
        } else {
            mapFromPricingFeature(pricingFeatureModel, modelPricingView);
        }
        // Maps the stored model a second time. When the model or its data is null this call
        // changes nothing, so any defaults set above stay in place.
        mapFromPricingFeature(sharedHelper.getPricingFeatureModel(), modelPricingView);
        String annualProductId = "";
        if (modelPricingView != null && modelPricingView.getSubscriptions() != null && !modelPricingView.getSubscriptions().isEmpty()) {
            // The first non-monthly plan is reported together with the monthly one
            for (SubscriptionInfo subscriptionInfo : modelPricingView.getSubscriptions()) {
                if (MONTHLY_TYPE.equals(subscriptionInfo.getType()))
                    continue;
                annualProductId = subscriptionInfo.getProductId();
                break;
            }
            // No pricing-viewed event is sent when every plan is monthly, because annualProductId
            // then stays empty.
            if (!TextUtils.isEmpty(annualProductId))
                analiticManager.get().trackPricingViewed(annualProductId, "com.galvenor.fluentu.paym.plus_monthly_trial");
        }
        view.displayViewModel(modelPricingView);
    }

    /**
     * Copies theme, banner, subtitle, features, button text, image and plans from the remote model
     * into the view model. It resolves each configured color to its dark or light variant and
     * works out which plans are buyable and which one starts selected. Nothing changes when the
     * model or its data is null.
     */
    private void mapFromPricingFeature(PricingFeatureModel model, PricingViewModel pricingViewModel) {
        if (pricingViewModel == null) pricingViewModel = new PricingViewModel();
        if (model != null && model.getData() != null) {
            // A missing local user counts as a free user with no cancelled plan, which makes every
            // plan buyable in checkPlanIsActive.
            String currentUserSubscription = FREE_TYPE;
            boolean currentCancelled = false;
            FUser user = daoSessionProvider.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
            if (user != null) {
                currentUserSubscription = checkUserSubscription(user.getPremiumPlan(), user.getPlanName(), user.getPaymentSystem(), user.getExpects_payment() == 1);
                currentCancelled = user.getPlanCancelled() != null && user.getPlanCancelled() == 1;
            }
            // Read once and reused for every color choice below. The dark value is used only when
            // it exists and the view is in dark theme; otherwise the light value is used.
            boolean isDarkTheme = view.isDarkTheme();
            // Theme
            ThemeModel themeModel = model.getThemeModel();
            // The three named themes use bundled backgrounds and fixed button colors. Any other
            // enabled theme takes its colors and image from the config. A disabled or missing
            // theme leaves the model's styling untouched.
            if (themeModel != null && themeModel.getEnabled()) {
                if(WINTER_GREEN_THEME.equals(themeModel.getName())) {
                    pricingViewModel.setBgRes(R.drawable.winter_green_430);
                    pricingViewModel.setMainTextColor(R.color.color_white);
                    pricingViewModel.setCheckMarkColor(R.color.color_white);
                    pricingViewModel.setButtonColorConfig("#ff6712");
                } else if(WINTER_BLACK_THEME.equals(themeModel.getName())){
                    pricingViewModel.setBgRes(R.drawable.winter_black_430);
                    pricingViewModel.setMainTextColor(R.color.color_white);
                    pricingViewModel.setButtonColorConfig("#3994ff");
                } else if(SPRING_BLUE_THEME.equals(themeModel.getName())){
                    pricingViewModel.setBgRes(R.drawable.spring_blue_430);
                    pricingViewModel.setMainTextColor(R.color.color_white);
                    pricingViewModel.setCheckMarkColor(R.color.color_white);
                    pricingViewModel.setButtonColorConfig("#ff6712");
                } else {
                    pricingViewModel.setButtonColorConfig(themeModel.getButtonColor());
                    pricingViewModel.setCheckMarkColorConfig(themeModel.getCheckMarkColor());
                    pricingViewModel.setMainTextColorConfig(themeModel.getTextColor());
                    pricingViewModel.setBgImageConfig(themeModel.getImage());
                }
            }
            DataModel data = model.getData();
            BannerModel bannerModel = model.getBanner();
            // A banner is built only when it is enabled and has at least one title part. Text
            // parts with empty text are dropped.
            if (bannerModel != null && bannerModel.getEnabled()) {
                if (bannerModel.getTitle() != null && !bannerModel.getTitle().isEmpty()) {
                    BannerInfo banner = new BannerInfo();
                    if (bannerModel.getBackground() != null) {
                        banner.setBgColor(bannerModel.getBackground().getColor().getDark() != null && isDarkTheme ?
                                bannerModel.getBackground().getColor().getDark() : bannerModel.getBackground().getColor().getLight());
                    }
                    banner.setEnabled(bannerModel.getEnabled());
                    List<BannerText> textParts = new ArrayList<>();
                    for (TextModel text : bannerModel.getTitle()) {
                        if (!TextUtils.isEmpty(text.getText())) {
                            String textColor = (text.getColor() != null ? (text.getColor().getDark() != null && isDarkTheme ? text.getColor().getDark() : text.getColor().getLight()) : null);
                            textParts.add(new BannerText(text.getText(), textColor, text.getSize(), text.getStyle()));
                        }
                    }
                    banner.setTextParts(textParts);
                    pricingViewModel.setBanner(banner);
                }
            }
            // Title parts become the subtitle, using the same empty-text filtering and color
            // choice as the banner.
            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                List<BannerText> textParts = new ArrayList<>();
                for (TextModel text : data.getTitle()) {
                    if (!TextUtils.isEmpty(text.getText())) {
                        String textColor = (text.getColor() != null ? (text.getColor().getDark() != null && isDarkTheme ? text.getColor().getDark() : text.getColor().getLight()) : null);
                        textParts.add(new BannerText(text.getText(), textColor, text.getSize(), text.getStyle()));
                    }
                }
                pricingViewModel.setSubtitle(textParts);
            }
            pricingViewModel.setFeatureList(data.getFeatures());
            // Sign-up shows the eligible-trial button text, and other entries show the in-trial
            // text. A missing value keeps whatever action text the model already had.
            if (signUpFlow) {
                if (data.getButton() != null && data.getButton().getEligibleTrial() != null) {
                    pricingViewModel.setActionText(data.getButton().getEligibleTrial());
                }
            } else {
                if (data.getButton() != null && data.getButton().getInTrial() != null) {
                    pricingViewModel.setActionText(data.getButton().getInTrial());
                }
            }
            if (data.getImage() != null && data.getImage().getData() != null) {
                pricingViewModel.setImageUrl(data.getImage().getData());
            }
            // Both flags start true, so a kind of plan that is absent counts as buyable. The other
            // kind is then not preselected by the pair rule below, and the first-plan fallback
            // applies instead.
            List<SubscriptionInfo> subscriptionInfoList = new ArrayList<>();
            boolean monthlyPlanIsActive = true;
            boolean annualPlanIsActive = true;
            if (data.getPlans() != null && !data.getPlans().isEmpty()) {
                for (PlanModel plan : data.getPlans()) {
                    SubscriptionInfo subscriptionInfo = new SubscriptionInfo();
                    if(plan.getTitle() != null && !TextUtils.isEmpty(plan.getTitle())) {
                        subscriptionInfo.setTitle(plan.getTitle());
                    }
                    Badge badge = plan.getBadge();
                    // A badge is attached only when its title has text; its background and text
                    // colors follow the dark/light rule.
                    if(badge != null && badge.getTitle() != null && !TextUtils.isEmpty(badge.getTitle().getText())) {
                        String bgColor = (badge.getColor() != null ? (badge.getColor().getDark() != null && isDarkTheme ? badge.getColor().getDark() : badge.getColor().getLight()) : null);
                        String textColor = (badge.getTitle().getColor() != null ? (badge.getTitle().getColor().getDark() != null && isDarkTheme ? badge.getTitle().getColor().getDark() : badge.getTitle().getColor().getLight()) : null);
                        BadgeModel badgeModel = new BadgeModel(badge.getTitle().getText(), textColor, badge.getTitle().getSize(), bgColor);
                        subscriptionInfo.setPriceDetails(badgeModel);
                    }
                    subscriptionInfo.setProductId(plan.getId());
                    // The type comes from the product ID. An ID outside the known list becomes
                    // FREE_TYPE, which checkPlanIsActive treats as always active.
                    subscriptionInfo.setType(subscriptionForInAppProductId(plan.getId()));
                    subscriptionInfo.setTemplate(plan.getPrice());
                    if (plan.getDescription() != null) {
                        // Eligible-trial wording is used in sign-up or when the application's
                        // userState is 1. onSubscriptionPurchased sets userState to 0 after a
                        // successful purchase.
                        if (signUpFlow || FluentUApplication.userState == 1) {
                            subscriptionInfo.setPriceText(plan.getDescription().getEligibleTrial());
                        } else {
                            subscriptionInfo.setPriceText(plan.getDescription().getIneligibleTrial());
                        }
                    }
                    subscriptionInfo.setOldPrice(plan.getCross());
                    if (plan.getPricePerMonth() != null && !plan.getPricePerMonth().isEmpty()) {
                        List<BannerText> monthly = new ArrayList<>();
                        for (TextModel text : plan.getPricePerMonth()) {
                            if (!TextUtils.isEmpty(text.getText())) {
                                String textColor = (text.getColor() != null ? (text.getColor().getDark() != null && isDarkTheme ? text.getColor().getDark() : text.getColor().getLight()) : null);
                                monthly.add(new BannerText(text.getText(), textColor, text.getSize(), text.getStyle()));
                            }
                        }
                        subscriptionInfo.setOffers(monthly);
                    }
                    // Every non-monthly plan writes annualPlanIsActive, so with several annual
                    // plans the last one decides the flag used for selection.
                    if (MONTHLY_TYPE.equals(subscriptionInfo.getType())) {
                        monthlyPlanIsActive = checkPlanIsActive(subscriptionInfo.getType(), currentUserSubscription, currentCancelled);
                        subscriptionInfo.setActive(monthlyPlanIsActive);
                    } else {
                        annualPlanIsActive = checkPlanIsActive(subscriptionInfo.getType(), currentUserSubscription, currentCancelled);
                        subscriptionInfo.setActive(annualPlanIsActive);
                    }
                    subscriptionInfoList.add(subscriptionInfo);
                }
            }
            // A plan is preselected only when it is active and the other kind is not. Example: a
            // monthly subscriber who has not cancelled gets monthly inactive and annual active, so
            // annual is selected. A free user gets both plans active, so neither is preselected,
            // both NotSelected flags stay true, and the first plan in the list is selected.
            boolean annualPlanIsNotSelected = true;
            boolean monthlyPlanIsNotSelected = true;
            for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                if (MONTHLY_TYPE.equals(subscriptionInfo.getType())) {
                    subscriptionInfo.setSelected(subscriptionInfo.isActive() && !annualPlanIsActive);
                    monthlyPlanIsNotSelected = (!subscriptionInfo.isSelected() && subscriptionInfo.isActive());
                } else {
                    subscriptionInfo.setSelected(subscriptionInfo.isActive() && !monthlyPlanIsActive);
                    annualPlanIsNotSelected = (!subscriptionInfo.isSelected() && subscriptionInfo.isActive());
                }
            }
            if (monthlyPlanIsNotSelected && annualPlanIsNotSelected && !subscriptionInfoList.isEmpty()) {
                subscriptionInfoList.get(0).setSelected(true);
            }
            pricingViewModel.setSubscriptions(subscriptionInfoList);
        }
    }

    /**
     * A plan is not offered when it is the user's current uncancelled plan, or when it is the
     * opposite kind to a cancelled plan. Example: an annual plan for a user with a cancelled
     * monthly plan gives true and false, so it is inactive. A monthly plan for that same user
     * gives true and true, so it is active. Codes outside the switch, FREE_TYPE included, are
     * always active.
     */
    private boolean checkPlanIsActive(String planCode, String currentUserSubscription, boolean currentCancelled) {
        switch (planCode) {
            case MONTHLY_TYPE:
                return (!planCode.equals(currentUserSubscription) || currentCancelled) && (!subscriptionIsAnnual(currentUserSubscription) || !currentCancelled);
            case ANNUAL_TYPE:
            case ANNUAL_DISCOUNT_50_TYPE:
            case ANNUAL_DISCOUNT_70_TYPE:
            case ANNUAL_DISCOUNT_60_TYPE:
            case ANNUAL_DISCOUNT_80_TYPE:
            case ANNUAL_DISCOUNT_85_TYPE:
            case ANNUAL_DISCOUNT_40_TYPE:
                return (!planCode.equals(currentUserSubscription) || currentCancelled) && (!MONTHLY_TYPE.equals(currentUserSubscription) || !currentCancelled);
        }
        return true;
    }

    /**
     * Fills the model from string resources and fixed values when no remote pricing data is
     * stored. It builds a sale banner, a two-part subtitle, the button text, four feature lines,
     * and an annual plus a monthly plan.
     */
    private void generateDefaultPricingParameters(PricingViewModel pricingViewModel) {
        boolean activeSale = checkSaleAvailable();

        // Banner
        if (activeSale && annualDiscount != null) {
            Calendar calendar = Calendar.getInstance();
            String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(calendar.getTime());
            String saleText = view.getContext().getString(R.string.sale, month);
            BannerInfo banner = new BannerInfo();
            banner.setBgColor("#FF6712");
            banner.setEnabled(true);
            List<BannerText> textParts = new ArrayList<>();
            textParts.add(new BannerText(saleText, null, null, null));
            String discount = getDiscountTextForAnnualPlan(annualDiscount);
            String discountText = view.getContext().getString(R.string.lifetime_value, discount) + "!";
            textParts.add(new BannerText(discountText, null, null, "underlined"));
            banner.setTextParts(textParts);
            pricingViewModel.setBanner(banner);
        } else pricingViewModel.setBanner(null);
        // Subtitle
        List<BannerText> subtitle = new ArrayList<>();
        subtitle.add(new BannerText(view.getContext().getString(R.string.two_week_free_trial), null, null, null));
        subtitle.add(new BannerText(view.getContext().getString(R.string.no_commitment), null, null, null));
        pricingViewModel.setSubtitle(subtitle);
        // Action text
        if (!signUpFlow && FluentUApplication.userState != 1) {
            pricingViewModel.setActionText(view.getContext().getString(R.string.continue_text));
        } else {
            pricingViewModel.setActionText(view.getContext().getString(R.string.start_free_two_weeks));
        }
        // Features
        List<String> features = new ArrayList<>();
        features.add(view.getContext().getString(R.string.full_access_to_languages));
        features.add(view.getContext().getString(R.string.videos_handpicked_for));
        features.add(view.getContext().getString(R.string.personalized_quiz_with));
        features.add(view.getContext().getString(R.string.word_has_video_examples));
        pricingViewModel.setFeatureList(features);

        // Plans
        List<SubscriptionInfo> subscriptionInfoList = new ArrayList<>();
        // Plans are built only when a local user exists; without one the model gets an empty plan
        // list.
        FUser user = daoSessionProvider.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (user != null) {
            String currentUserSubscription = checkUserSubscription(user.getPremiumPlan(), user.getPlanName(), user.getPaymentSystem(), user.getExpects_payment() == 1);
            boolean currentCancelled = user.getPlanCancelled() != null && user.getPlanCancelled() == 1;
            SubscriptionInfo monthly = defaultSubscriptionInfoForType(MONTHLY_TYPE, currentUserSubscription, currentCancelled);
            SubscriptionInfo annual;
            if (checkSaleAvailable()) {
                annual = defaultSubscriptionInfoForType(annualDiscount, currentUserSubscription, currentCancelled);
            } else {
                annual = defaultSubscriptionInfoForType(ANNUAL_TYPE, currentUserSubscription, currentCancelled);
            }
            // Example: a free user has both plans active, so neither rule selects one and the
            // annual plan is then selected. A monthly subscriber has only the annual plan active,
            // so annual is selected directly.
            monthly.setSelected(monthly.isActive() && !annual.isActive());
            annual.setSelected(annual.isActive() && !monthly.isActive());
            if (monthly.isActive() && annual.isActive() && !monthly.isSelected() && !annual.isSelected()) {
                annual.setSelected(true);
            }
            // Annual is added first, so it is listed before monthly.
            subscriptionInfoList.add(annual);
            subscriptionInfoList.add(monthly);
        }
        pricingViewModel.setSubscriptions(subscriptionInfoList);
    }

    /**
     * Starts a purchase of the given product ID after comparing the store's existing subscriptions
     * with the local user record. A background user-data sync is also started, and its result is
     * ignored.
     */
    @Override
    public void buySubscription(String planCode) {
        // Cancels the previous sync, so at most one runs per purchase attempt.
        if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposable = settingsInteractor.getObservableSyncUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAuthResultModel -> {

                }, e -> e.printStackTrace());
        String subscriptionType = subscriptionForInAppProductId(planCode);
        if (signUpFlow) {
            // Any non-monthly type, discount types included, is reported as yearly, with the
            // currency fixed to USD.
            analiticManager.get().trackStartSubscriptionBuy((!subscriptionType.equals(MONTHLY_TYPE)) ? "yearly" : "monthly", "USD", planCode);
        }
        billingManager.checkSubscriptionsState((billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List<IBillingManager.SubscriptionPayment> payments = billingManager.convertPayments(list);
                // In sign-up, any existing store subscription on the device account blocks a new
                // purchase.
                if (signUpFlow) {
                    if (!payments.isEmpty()) {
                        view.showBillingSetupError(view.getContext().getString(R.string.repeated_subscription_purchase_with_single_acc));
                        trackBuyError();
                    } else {
                        billingManager.initPayment(planCode, view.getActivity());
                    }
                } else {
                    // Outside sign-up the outcome depends on the user's current plan. A
                    // combination that matches no branch, such as an uncancelled monthly user
                    // picking monthly, starts nothing and shows no message.
                    FUser user = daoSessionProvider.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
                    boolean currentCancelled = user.getPlanCancelled() != null && user.getPlanCancelled() == 1;
                    String currentUserSubscription = checkUserSubscription(user.getPremiumPlan(), user.getPlanName(), user.getPaymentSystem(), user.getExpects_payment() == 1);
                    // Moving from monthly to an annual type passes the current product ID as the
                    // one to replace. This happens only when a store purchase token matches the
                    // user's stored token.
                    if (MONTHLY_TYPE.equals(currentUserSubscription) && (subscriptionIsAnnual(subscriptionType))) {
                        if (checkPaymentWasMadeByUser(payments, user)) {
                            String inAppProductId = inAppProductIdForSubscription(currentUserSubscription);
                            billingManager.initPayment(planCode, inAppProductId, view.getActivity());
                        } else {
                            trackBuyError();
                            view.showBillingSetupError(view.getContext().getString(R.string.invalid_google_acc_of_current_subscription));
                        }
                    } else if (FREE_TYPE.equals(currentUserSubscription)) { // Non-payed user
                        if (!payments.isEmpty()) {
                            trackBuyError();
                            view.showBillingSetupError(view.getContext().getString(R.string.repeated_subscription_purchase_with_single_acc));
                        } else {
                            billingManager.initPayment(planCode, view.getActivity());
                        }
                    } else if (currentUserSubscription != null && currentCancelled) {
                        Timber.d("Try renew subscription");
                        if (checkPaymentWasMadeByUser(payments, user)) {
                            billingManager.initPayment(planCode, view.getActivity());
                        } else {
                            trackBuyError();
                            view.showBillingSetupError(view.getContext().getString(R.string.invalid_google_acc_of_current_subscription));
                        }
                    } else if (subscriptionIsAnnual(currentUserSubscription) && !subscriptionType.equals(currentUserSubscription)) {
                        if (checkPaymentWasMadeByUser(payments, user)) {
                            String inAppProductId = inAppProductIdForSubscription(currentUserSubscription);
                            billingManager.initPayment(planCode, inAppProductId, view.getActivity());
                        } else {
                            trackBuyError();
                            view.showBillingSetupError(view.getContext().getString(R.string.invalid_google_acc_of_current_subscription));
                        }
                    }
                }
            } else {
                // Any non-OK store response is logged and shown as an account error.
                Timber.d(billingResult.getDebugMessage());
                view.showBillingSetupError(view.getContext().getString(R.string.invalid_google_acc_of_current_subscription));
            }
        });
    }

    /**
     * Treats any non-empty type other than monthly and free as annual, so every discount type
     * counts as annual.
     */
    private boolean subscriptionIsAnnual(String currentUserSubscription) {
        return !TextUtils.isEmpty(currentUserSubscription) && !MONTHLY_TYPE.equals(currentUserSubscription) && !FREE_TYPE.equals(currentUserSubscription);
    }

    /**
     * Returns true when a store payment carries the same token as the local user record. An empty
     * or null list, or a null stored token, gives false.
     */
    private boolean checkPaymentWasMadeByUser(List<IBillingManager.SubscriptionPayment> payments, FUser user) {
        if (payments == null || payments.isEmpty()) {
            return false;
        }
        String billingToken = user.getPurchaseToken();
        for (IBillingManager.SubscriptionPayment p : payments) {
            if (billingToken != null && p.billingToken.equals(billingToken)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes every local user row and clears the stored last email and access data.
     */
    @Override
    public void clearUserData() {
        daoSessionProvider.get().getFUserDao().deleteAll();
        sharedHelper.setLastAuthorizedEmail(null);
        sharedHelper.clearAccessUserDataSharedPreferences();
    }

    private void sendScreenAppearEvent() {
        analiticManager.get().trackPricingScreenAppear();
    }

    /**
     * Reduces the stored plan fields to a type key. The expects-payment flag and codes 0 and 3
     * give free. For codes 1 and 2 from the google payment system, the name is looked up as a
     * product ID: the discount.48 ID becomes annual_discount_80, and an unknown name becomes free.
     * Codes 1 and 2 from another system, and codes 5 and 6, give annual when the name contains
     * "yearly", else monthly. Any other code gives free.
     */
    private String checkUserSubscription(int paidPlanCode, String paidPlanName, String paymentSystem, boolean plan_exp) {
        if (plan_exp || paidPlanCode == 0 || paidPlanCode == 3) {
            return FREE_TYPE;
        } else if (paidPlanCode == 1 || paidPlanCode == 2) {
            if (GOOGLE_PAYMENT_SYSTEM.equals(paymentSystem)) {
                String subscriptionForProductId = subscriptionForInAppProductId(paidPlanName);
                if (TextUtils.isEmpty(subscriptionForProductId)) {
                    return paidPlanName.contains("yearly") ? ANNUAL_TYPE : MONTHLY_TYPE;
                }
                return subscriptionForProductId;
            } else {
                return paidPlanName.contains("yearly") ? ANNUAL_TYPE : MONTHLY_TYPE;
            }
        } else if (paidPlanCode == 6 || paidPlanCode == 5) {
            return paidPlanName.contains("yearly") ? ANNUAL_TYPE : MONTHLY_TYPE;
        } else {
            return FREE_TYPE;
        }
    }

    /**
     * Product IDs to request prices for: those of the current plans, or the two base annual and
     * monthly IDs when the model has no plans yet.
     */
    private List<String> getProductsId() {
        List<String> idList = new ArrayList<>();
        if (modelPricingView.getSubscriptions() != null && !modelPricingView.getSubscriptions().isEmpty()) {
            for (SubscriptionInfo i : modelPricingView.getSubscriptions()) {
                idList.add(i.getProductId());
            }
        } else {
            idList.add("com.galvenor.fluentu.paym.plus_annually_trial");
            idList.add("com.galvenor.fluentu.paym.plus_monthly_trial");
        }
        return idList;
    }

    /**
     * Inverse of subscriptionForInAppProductId for the known types; FREE_TYPE and any unknown type
     * give an empty string.
     */
    private String inAppProductIdForSubscription(String type) {
        switch (type) {
            case MONTHLY_TYPE:
                return "com.galvenor.fluentu.paym.plus_monthly_trial";
            case ANNUAL_DISCOUNT_50_TYPE:
                return "com.galvenor.fluentu.paym.plus_annually_trial_discount";
            case ANNUAL_TYPE:
                return "com.galvenor.fluentu.paym.plus_annually_trial";

            case ANNUAL_DISCOUNT_40_TYPE:
                return "fluentu.paym.annual.trial.discount.144";
            case ANNUAL_DISCOUNT_60_TYPE:
                return "fluentu.paym.annual.trial.discount.96";
            case ANNUAL_DISCOUNT_70_TYPE:
                return "fluentu.paym.annual.trial.discount.72";
            case ANNUAL_DISCOUNT_80_TYPE:
                return "fluentu.paym.annual.trial.discount.48";
            case ANNUAL_DISCOUNT_85_TYPE:
                return "fluentu.paym.annual.trial.discount.36";
        }
        return "";
    }

    /**
     * Maps a store product ID to its plan type, and any other ID to FREE_TYPE. A null ID throws,
     * because switching on a null string does.
     */
    private String subscriptionForInAppProductId(String productId) {
        switch (productId) {
            case "com.galvenor.fluentu.paym.plus_annually_trial":
                return ANNUAL_TYPE;
            case "com.galvenor.fluentu.paym.plus_monthly_trial":
                return MONTHLY_TYPE;
            case "com.galvenor.fluentu.paym.plus_annually_trial_discount":
                return ANNUAL_DISCOUNT_50_TYPE;

            case "fluentu.paym.annual.trial.discount.144":
                return ANNUAL_DISCOUNT_40_TYPE;
            case "fluentu.paym.annual.trial.discount.96":
                return ANNUAL_DISCOUNT_60_TYPE;
            case "fluentu.paym.annual.trial.discount.72":
                return ANNUAL_DISCOUNT_70_TYPE;
            case "fluentu.paym.annual.trial.discount.48":
                return ANNUAL_DISCOUNT_80_TYPE;
            case "fluentu.paym.annual.trial.discount.36":
                return ANNUAL_DISCOUNT_85_TYPE;
            default:
                return FREE_TYPE;
        }
    }

    /**
     * Builds one default plan. Monthly gets its own title, price and offer text. Any other type
     * becomes an annual plan with a crossed-out old price, red per-month offer text, and a
     * per-type fixed price and badge. onConnectionSuccess replaces these fixed prices for product
     * IDs the store returns. A type missing from the inner switch gets neither price nor badge.
     */
    private SubscriptionInfo defaultSubscriptionInfoForType(String type, String currentUserSubscription, boolean currentCancelled) {
        SubscriptionInfo info = new SubscriptionInfo();
        Context ctx = view.getContext();
        if (MONTHLY_TYPE.equals(type)) {
            info.setTitle(ctx.getString(R.string.monthly));
            info.setPrice(29.99f);
            List<BannerText> monthlyPrice = new ArrayList<>();
            monthlyPrice.add(new BannerText("{{price}} ", "", 16, null));
            monthlyPrice.add(new BannerText(view.getContext().getString(R.string.per_month), "", 14, null));
            info.setOffers(monthlyPrice);
            info.setTemplate(ctx.getString(R.string.pricing_monthly_explanation_google));
            info.setActive(checkPlanIsActive(type, currentUserSubscription, currentCancelled));
        } else {
            info.setTitle(ctx.getString(R.string.yearly));
            List<BannerText> monthlyPrice = new ArrayList<>();
            monthlyPrice.add(new BannerText("{{price_/_12}}", "#FF1212", 16, "underlined"));
            monthlyPrice.add(new BannerText(view.getContext().getString(R.string.per_month), "#FF1212", 14, null));
            info.setOffers(monthlyPrice);
            info.setTemplate(ctx.getString(R.string.pricing_annualy_explanation_google));
            info.setOldPrice(ctx.getString(R.string.annual_old_price));
            info.setActive(checkPlanIsActive(type, currentUserSubscription, currentCancelled));
            switch (type) {
                case ANNUAL_TYPE:
                    info.setPrice(239.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.four_months_free), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_50_TYPE:
                    info.setPrice(119.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "50"), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_60_TYPE:
                    info.setPrice(95.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "60"), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_70_TYPE:
                    info.setPrice(72.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "70"), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_80_TYPE:
                    info.setPrice(47.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "80"), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_85_TYPE:
                    info.setPrice(36.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "85"), "#ffffff", null, null));
                    break;
                case ANNUAL_DISCOUNT_40_TYPE:
                    info.setPrice(143.99f);
                    info.setPriceDetails(new BadgeModel(ctx.getString(R.string.lifetime_value, "40"), "#ffffff", null, null));
                    break;
            }
        }
        // A type with no mapping gets an empty product ID, so no store price can ever match it.
        info.setProductId(inAppProductIdForSubscription(type));
        // Trial wording after the price appears in sign-up or when userState is 1; otherwise the
        // price text is empty.
        if (signUpFlow || FluentUApplication.userState == 1) {
            info.setPriceText(ctx.getString(R.string.after_trial));
        } else {
            info.setPriceText("");
        }
        info.setType(type);
        return info;
    }

    /**
     * Percentage text for the sale banner; ANNUAL_TYPE and any other type give an empty string.
     */
    private String getDiscountTextForAnnualPlan(String type) {
        switch (type) {
            case ANNUAL_DISCOUNT_40_TYPE:
                return "40";
            case ANNUAL_DISCOUNT_50_TYPE:
                return "50";
            case ANNUAL_DISCOUNT_60_TYPE:
                return "60";
            case ANNUAL_DISCOUNT_70_TYPE:
                return "70";
            case ANNUAL_DISCOUNT_80_TYPE:
                return "80";
            case ANNUAL_DISCOUNT_85_TYPE:
                return "85";
        }
        return "";
    }

    @Override
    public void onUserDiscardPayment() {
    }

    /**
     * Sends the store receipt and signature to the server. Whatever the server's success flag, the
     * view moves to the next screen if it is still bound. A server error only hides the progress
     * and logs.
     */
    @Override
    public void onSubscriptionPurchased(List<String> skus, String receiptJson, String signature) {
        view.showProgress();
        analiticManager.get().trackEvent("In-App Purchase Receipt Sent From Google", new HashMap<>());
        settingsInteractor.updateInAppPayment(receiptJson, signature)
                .subscribe(inAppPaymentResult -> {
                    if (view != null) {
                        view.hideProgress();
                        if (inAppPaymentResult.success) {
                            // Clears the trial state, so outside sign-up later price and button
                            // texts use their non-trial variants.
                            FluentUApplication.userState = 0;
                            sharedHelper.setOpenedAsFreeTrial(false);
                            if (signUpFlow) {
                                // In sign-up, the next screen opens only after both the
                                // registration event and the topic preload complete.
                                Completable.mergeArray(
                                        settingsInteractor.trackRegistrationCompleteEvent(),
                                        settingsInteractor.preloadTopics()
                                )
                                        .doOnError(Throwable::printStackTrace)
                                        .subscribe(() -> this.view.goToNextScreen());
                            } else {
                                this.view.goToNextScreen();
                            }
                        } else {
                            this.view.goToNextScreen();
                        }
                    }
                }, e -> {
                    if (view != null) {
                        view.hideProgress();
                    }
                    e.printStackTrace();
                    Timber.e(e);
                });
    }

    /**
     * Chooses the message by Play services availability: when services are available the account
     * is blamed, otherwise the user is asked to update services.
     */
    @Override
    public void onInvalidBillingAPIOrUserNotAuthorized() {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(view.getContext());
        if (result == ConnectionResult.SUCCESS) {
            view.showBillingSetupError(view.getContext().getString(R.string.subscription_buy_without_google_account));
        } else {
            view.showBillingSetupError(view.getContext().getString(R.string.google_play_services_up_to_date));
        }
        trackBuyError();
    }


    /**
     * Shows a fixed English message rather than a string resource, and only when a view is bound.
     */
    @Override
    public void onFeatureNotSupported() {
        if (view != null)
            view.showBillingSetupError("Please make sure that Google play and Google play services is up to date.");
    }

    /**
     * Once billing is connected, asks the store for prices of the current product IDs. Either
     * callback writes price and currency into the matching SubscriptionInfo objects of
     * modelPricingView, then pushes the list to the view when one is bound.
     */
    @Override
    public void onConnectionSuccess() {
        billingManager.getSubscriptionPrice(getProductsId(), new SkuDetailsListener() {
            @Override
            public void onSkuInfoReceived(List<? extends SkuDetails> skusList) {
                Timber.d("getSubscriptionPrice callback");
                if (modelPricingView != null && modelPricingView.getSubscriptions() != null) {
                    for (SkuDetails details : skusList) {
                        for (SubscriptionInfo info : modelPricingView.getSubscriptions()) {
                            if (details.getSku().equals(info.getProductId())) {
                                // Store amounts are in micros: 29990000 becomes 29.99.
                                info.setPrice((float) details.getPriceAmountMicros() / 1000000f);
                                info.setCurrency(details.getPriceCurrencyCode());
                            }
                        }
                    }
                    if (view != null) {
                        Timber.d("PricingFeatureModel on connect call updateSubscriptionsData");
                        view.updateSubscriptionsData(modelPricingView.getSubscriptions());
                    } else {
                        Timber.d("view.updateSubscriptionsData " + " VIEW IS NULL");
                    }
                }
            }

            @Override
            public void onProductListReceived(List<ProductDetails> productDetailsList) {
                Timber.d("getSubscriptionPrice callback");
                if (modelPricingView != null && modelPricingView.getSubscriptions() != null) {
                    for (ProductDetails details : productDetailsList) {
                        for (SubscriptionInfo info : modelPricingView.getSubscriptions()) {
                            if (details.getProductId().equals(info.getProductId())) {
                                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = details.getSubscriptionOfferDetails();
                                if (subscriptionOfferDetailsList != null && !subscriptionOfferDetailsList.isEmpty()) {
                                    // Only the first offer of each product is read.
                                    ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = subscriptionOfferDetailsList.get(0);
                                    ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetails.getPricingPhases();
                                    List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
                                    if (!pricingPhaseList.isEmpty()) {
                                        // Skip a free trial phase and show the regular price
                                        int index = 0;
                                        // Example: phases of 0 and 239990000 micros give index 1
                                        // and a price of 239.99. A single free phase stays at
                                        // index 0 and shows 0.
                                        if (pricingPhaseList.get(0).getPriceAmountMicros() / 1000000f == 0f && pricingPhaseList.size() > 1) {
                                            index = 1;
                                        }
                                        info.setPrice((float) pricingPhaseList.get(index).getPriceAmountMicros() / 1000000f);
                                        info.setCurrency(pricingPhaseList.get(index).getPriceCurrencyCode());
                                    }
                                }
                            }
                        }
                    }
                    if (view != null) {
                        Timber.d("PricingFeatureModel on connect call updateSubscriptionsData");
                        view.updateSubscriptionsData(modelPricingView.getSubscriptions());
                    } else {
                        Timber.d("view.updateSubscriptionsData " + " VIEW IS NULL");
                    }
                }
            }
        });
    }

    /**
     * Logs the error and counts it as a buy issue when in sign-up.
     */
    @Override
    public void onBillingError(String error) {
        Timber.d("onBillingError = %s", error);
        trackBuyError();
    }

    /**
     * Buy issues are tracked only in the sign-up flow.
     */
    private void trackBuyError() {
        if (signUpFlow) {
            analiticManager.get().trackSubscriptionBuyIssue();
        }
    }

    @Override
    public void showTermsOfUse() {
        redirectToUrl(view.getContext().getString(R.string.terms_of_use_link));
    }

    @Override
    public void showPrivacyPolicy() {
        redirectToUrl(view.getContext().getString(R.string.privacy_policy_link));
    }

    /**
     * Does nothing without a view. With no connection it hides progress and shows the internet
     * error instead of opening the page.
     */
    private void redirectToUrl(String url) {
        if (view == null) return;
        if (!Utils.checkConnection(view.getContext())) {
            view.hideProgress();
            view.showError(view.getContext().getString(R.string.internet_error));
            return;
        }
        view.startWebPageScreen(url);
    }

    /**
     * Always reports a sale, so the default path always shows the sale banner and offers the
     * annualDiscount plan instead of the plain annual one.
     */
    private boolean checkSaleAvailable() {
        return true;
    }

}
