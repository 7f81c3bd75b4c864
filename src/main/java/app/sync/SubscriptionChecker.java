/*
 * Answers questions about a user's status from the stored user record and from shared preferences.
 * hasSubscription loads the active user and applies isPremium. isAdmin and isPremium apply one
 * rule, a plan in an accepted set or a pause that has not expired, and differ only in which plan
 * numbers they accept. isLoggedIn reads a per-user flag only when the application retry count is
 * exactly 1.
 */
package app.sync;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;

import data.api.UserStatus;

import javax.inject.Provider;

import app.util.AppPreferences;

public final class SubscriptionChecker implements UserStatus {
    public Provider<DaoSession> daoSessionProvider;

    public SubscriptionChecker(Provider<DaoSession> daoSessionProvider) {
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public final boolean hasSubscription() {
        // The active user id is widened to long for the DAO key, and a missing row reaches
        // isPremium as null.
        return isPremium(daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()));
    }

    @Override
    public final boolean isAdmin(FUser user) {
        if (user == null) {
            return true;
        }
        int plan = user.getPremiumPlan();
        // Only plans 0 and 3 pass here; isPremium accepts these two plus 1 and 5.
        boolean planMatches = plan == 0 || plan == 3;
        boolean paused = user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1;
        long pauseEnd = user.getSubscriptionPauseEnd() == null ? 0L : user.getSubscriptionPauseEnd().longValue();
        // the pause end is stored in seconds
        if (System.currentTimeMillis() / 1000L > pauseEnd) {
            // A pause counts only while the current second is not past its end: with an end of
            // 100, a current second of 101 clears it and 100 keeps it. A missing end is 0, so the
            // pause is cleared.
            paused = false;
        }
        return planMatches || paused;
    }

    @Override
    public final boolean isLoggedIn() {
        AppPreferences preferences = AppPreferences.getInstance();
        boolean available = true;
        if (FluentUApplication.retryCount == 1) {
            int userId = preferences.getActiveUserId();
            // The key is the flag name with the user id appended, e.g. user 7 reads
            // w_l_available7, and a missing key counts as available.
            if (!preferences.sharedPreferences.getBoolean("w_l_available" + userId, true)) {
                available = false;
            }
        }
        return available;
    }

    @Override
    public final boolean isPremium(FUser user) {
        if (user == null) {
            return true;
        }
        int plan = user.getPremiumPlan();
        // Accepts plans 0, 3, 1 and 5.
        boolean planMatches = plan == 0 || plan == 3 || plan == 1 || plan == 5;
        boolean paused = user.getSubscriptionPaused() != null && user.getSubscriptionPaused().intValue() == 1;
        long pauseEnd = user.getSubscriptionPauseEnd() == null ? 0L : user.getSubscriptionPauseEnd().longValue();
        // the pause end is stored in seconds
        if (System.currentTimeMillis() / 1000L > pauseEnd) {
            paused = false;
        }
        return planMatches || paused;
    }
}
