/*
 * Treats a user as premium when one is given and either the payment system is "google" or the role
 * and plan are not a free plan.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FUser;

import com.galvenor.fluentu.utils.SubscriptionUtil;

public final class PremiumChecker {
    public static boolean isPremium(FUser user) {
        return user != null
                && ("google".equals(user.getPaymentSystem())
                || !SubscriptionUtil.isFreePlan(user.getRoleCode(), user.getPlanName()));
    }
}
