/*
 * Allows Android subscriptions only for a non-null user whose payment system is "google" or whose
 * role code and plan name SubscriptionUtil.isFreePlan accepts.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.SubscriptionUtil;

public class SubscriptionInteractor {

    public static boolean availabilityForAndroidSubscription(FUser user) {
        return user != null && ("google".equals(user.getPaymentSystem()) || SubscriptionUtil.isFreePlan(user.getRoleCode(), user.getPlanName()));
    }

    private static boolean isAllowToIAP(String email) {
        return true;
    }
}
