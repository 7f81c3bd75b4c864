package app.sync;

import com.galvenor.fluentu.db.dao.FUser;

import util.PlanChecker;

public final class PremiumChecker {
    /**
     * A null user is never premium; a "google" payment system is enough on its own.
     */
    public static boolean isPremium(FUser user) {
        return user != null
                && ("google".equals(user.getPaymentSystem())
                || PlanChecker.isPremiumRole(user.getRoleCode(), user.getPlanName()));
    }
}
