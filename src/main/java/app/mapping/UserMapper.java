/*
 * Copies a UserData into an FUser, building a new one when none is given, and returns it. Numeric
 * fields that arrive as strings are parsed, and an empty string becomes -1. Subscription details
 * come from userData.getSubscription(), and the plan amount is taken from a different source
 * depending on the role code.
 */
package app.mapping;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.userdata.Subscription;
import com.galvenor.fluentu.net.models.userdata.UserData;

public final class UserMapper {

    public static FUser applyUserData(UserData userData, FUser user) {
        if (user == null) {
            user = new FUser();
        }
        // The user id has no empty check, so an empty or non-numeric id throws
        // NumberFormatException.
        user.setUserId(Long.parseLong(userData.getUserId()));
        user.setEmail(userData.getEmail());
        // "3" becomes 3 and "" becomes -1, and the same rule applies to premium plan, preset step
        // and use-traditional below.
        user.setLanguageLevel(userData.getLanguageLevel().length() > 0 ? Integer.parseInt(userData.getLanguageLevel()) : -1);
        user.setName(userData.getUserName());
        user.setDailygoal(userData.getDailyGoal());
        // The user's own current status is written back, so this field never comes from userData.
        user.setReviewSessionsStatus(user.getReviewSessionsStatus());
        user.setGamepoints(userData.getGamepoints());
        user.setCreateDate(userData.getCreated());
        user.setPremiumPlan(userData.getPremiumPlan().length() > 0 ? Integer.parseInt(userData.getPremiumPlan()) : -1);
        user.setRoleCode(userData.getRoleCode());
        user.setPresetStep(userData.getPresetStep().length() > 0 ? Integer.parseInt(userData.getPresetStep()) : -1);
        user.setUsePinyInQuestions(userData.getPinyinQuestions());
        user.setUseChineseCharQuestions(userData.getChineseQuestions());
        user.setUseTraditional(userData.getUseTraditional().length() > 0 ? Integer.parseInt(userData.getUseTraditional()) : -1);
        user.setProductNameLocalized(userData.getProductNameLocalized());
        // Each subscription field below is read from this object.
        Subscription subscription = userData.getSubscription();

        // The roles "teacher" and "teachers-admin" take the subscription's payment amount, while
        // every other role takes the default price; for example, role "student" with default price
        // "999" gets 999, and an empty or null string gives -1.
        if (userData.getRoleCode().equals("teacher") || userData.getRoleCode().equals("teachers-admin")) {
            user.setPlanAmount(!TextUtils.isEmpty(subscription.getPaymentAmount()) ? Integer.parseInt(subscription.getPaymentAmount()) : -1);
        } else {
            user.setPlanAmount(!TextUtils.isEmpty(userData.getDefaultPrice()) ? Integer.parseInt(userData.getDefaultPrice()) : -1);
        }
        user.setIsTrial(subscription.isTrial());
        user.setTrialEnd(subscription.getTrialEnd());
        user.setSeats(!TextUtils.isEmpty(subscription.getSeats()) ? Integer.parseInt(subscription.getSeats()) : -1);
        user.setEndDate(subscription.getTermEnd());
        user.setPurchaseToken(subscription.getPurchaseToken());
        // A null cancel flag becomes -1. The paused flag is 1 only when it is present and true, so
        // null and false both give 0. A null pause end becomes 0.
        user.setPlanCancelled(subscription.getPlanCancelled() != null ? subscription.getPlanCancelled() : -1);
        user.setSubscriptionPaused(subscription.getPaused() != null && subscription.getPaused() ? 1 : 0);
        user.setSubscriptionPauseEnd(subscription.getPauseEndTimestamp() != null ? subscription.getPauseEndTimestamp() : 0);
        user.setOrderId(subscription.getOrderId());
        user.setMobileHelp(userData.getHelpTootipsState());
        user.setPaymentSystem(userData.getPaymentSystem());
        user.setPlanName(userData.getSubscription() != null ? userData.getSubscription().getProductId() : "");
        user.setExpects_payment(userData.isExpectPayment() ? 1 : 0);
        // A null paywall becomes 0 before it is stored as a long.
        user.setPaywall((long) (userData.getPaywall() != null ? userData.getPaywall() : 0));
        user.setPurchasedBy(userData.getPurchasedBy());
        return user;
    }
}
