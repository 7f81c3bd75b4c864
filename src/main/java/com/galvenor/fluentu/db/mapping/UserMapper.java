/*
 * Fills an FUser row from a UserData response. When a row read from the database is given, it is
 * reused, so fields not set here keep their stored values. Numeric fields that arrive as strings
 * are parsed, and an empty string maps to -1. Subscription fields are copied from the nested
 * Subscription. The plan amount comes from the subscription payment for teacher roles and from the
 * default price for everyone else. userSubscriptionMapping unwraps a purchase check response and
 * goes through the same path.
 */
package com.galvenor.fluentu.db.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.CheckPurchaseResponse;
import com.galvenor.fluentu.net.models.userdata.Subscription;
import com.galvenor.fluentu.net.models.userdata.UserData;

public class UserMapper {

    /**
     * Starts from a fresh row, so every field this mapping does not set stays at the FUser
     * defaults.
     */
    public static FUser userMapping(String s, UserData data) {
        return userMapping(s, data, new FUser());
    }
    public static FUser userMapping(String s, UserData data, FUser fromDb) {
        // A null row is replaced with a new one, so callers can pass the result of a database
        // lookup that found nothing.
        FUser model = fromDb;
        if (model == null) {
            model = new FUser();
        }
        model.setUserId(Long.parseLong(data.getUserId()));
        model.setEmail(data.getEmail());
        int languageLevel = -1;
        // length() is called directly, so getLanguageLevel must not return null; "3" gives 3 and
        // "" gives -1.
        if (data.getLanguageLevel().length() > 0) {
            languageLevel = Integer.parseInt(data.getLanguageLevel());
        }
        model.setLanguageLevel(languageLevel);
        model.setName(data.getUserName());
        model.setDailygoal(data.getDailyGoal());
        // Writes the row's own review status back to itself, so it keeps whatever value the given
        // row already held.
        model.setReviewSessionsStatus(model.getReviewSessionsStatus());
        model.setGamepoints(data.getGamepoints());
        model.setCreateDate(data.getCreated());
        // A null paywall becomes 0 before being widened to long.
        model.setPaywall((long) (data.getPaywall() != null ? data.getPaywall() : 0));
        int premiumPlan = -1;
        if (data.getPremiumPlan().length() > 0) {
            premiumPlan = Integer.parseInt(data.getPremiumPlan());
        }
        model.setPremiumPlan(premiumPlan);
        model.setRoleCode(data.getRoleCode());
        int presetStep = -1;
        if (data.getPresetStep().length() > 0) {
            presetStep = Integer.parseInt(data.getPresetStep());
        }
        model.setPresetStep(presetStep);
        model.setUsePinyInQuestions(data.getPinyinQuestions());
        model.setUseChineseCharQuestions(data.getChineseQuestions());
        // As with the fields above, an empty value maps to -1.
        int useTraditional = -1;
        if (data.getUseTraditional().length() > 0) {
            useTraditional = Integer.parseInt(data.getUseTraditional());
        }
        model.setUseTraditional(useTraditional);

        model.setProductNameLocalized(data.getProductNameLocalized());
        // The subscription is dereferenced in both price branches and in the lines that follow, so
        // this mapping needs it to be non-null.
        Subscription subscription = data.getSubscription();
        // Teacher and teachers-admin accounts take their price from the subscription payment
        // amount, while all other roles use the default price. In either branch, a null or empty
        // source gives -1, since TextUtils.isEmpty covers both.
        if (data.getRoleCode().equals("teacher") || data.getRoleCode().equals("teachers-admin")) {
            int price = -1;
            if (!TextUtils.isEmpty(subscription.getPaymentAmount())) {
                price = Integer.parseInt(subscription.getPaymentAmount());
            }
            model.setPlanAmount(price);
        } else {
            int price = -1;
            if (!TextUtils.isEmpty(data.getDefaultPrice())) {
                price = Integer.parseInt(data.getDefaultPrice());
            }
            model.setPlanAmount(price);
        }
        model.setIsTrial(subscription.isTrial());
        model.setTrialEnd(subscription.getTrialEnd());

        int seats = -1;
        if (!TextUtils.isEmpty(subscription.getSeats())) {
            seats = Integer.parseInt(subscription.getSeats());
        }
        model.setSeats(seats);
        model.setEndDate(subscription.getTermEnd());
        model.setPurchaseToken(subscription.getPurchaseToken());
        // Nullable subscription values get fallbacks: cancelled defaults to -1, pause end defaults
        // to 0, and paused is stored as 1 only when it is true.
        model.setPlanCancelled(subscription.getPlanCancelled() != null ? subscription.getPlanCancelled() : -1);
        model.setSubscriptionPaused((subscription.getPaused() != null && subscription.getPaused()) ? 1 : 0);
        model.setSubscriptionPauseEnd(subscription.getPauseEndTimestamp() != null ? subscription.getPauseEndTimestamp() : 0);
        model.setOrderId(subscription.getOrderId());
        model.setMobileHelp(data.getHelpTootipsState());
        model.setPaymentSystem(data.getPaymentSystem());

        model.setPlanName(data.getSubscription() != null ? data.getSubscription().getProductId() : "");
        // The boolean expects-payment flag is stored as 1 or 0.
        model.setExpects_payment(data.isExpectPayment() ? 1 : 0);
        model.setPaywall((long) (data.getPaywall() != null ? data.getPaywall() : 0));
        model.setPurchasedBy(data.getPurchasedBy());
        return model;
    }

    /**
     * Only the nested user data is mapped; the rest of the purchase response is not used.
     */
    public static FUser userSubscriptionMapping(String s, CheckPurchaseResponse data, FUser fromDb) {
        return userMapping(s, data.getUserData(), fromDb);
    }
}
