/*
 * Decides feature access and plan status from the active user's stored record. Each check loads
 * the user through the DaoSession provider by the active id from SharedHelper. A missing user
 * counts as free but not in trial. A subscription pause counts only while its end time, in
 * seconds, is still ahead. isFreePlan exempts admin roles and treats more plans as free than
 * isFreeBasePlan does.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import javax.inject.Provider;

public class AccessCheckInteractor implements IAccessCheckInteractor {
    Provider<DaoSession> daoSessionProvider;
    SharedHelper sharedHelper;

    public AccessCheckInteractor(Provider<DaoSession> daoSessionProvider, SharedHelper sharedHelper) {
        this.daoSessionProvider = daoSessionProvider;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public boolean isAvailable(int step) {
        // Step 1 is blocked only when userState is 1 and lookup is off for the active user; step 3
        // depends on the plan; any other step, and step 3 with no stored user, falls through to
        // true.
        switch (step) {
            case 1:
                return !(FluentUApplication.userState == 1 && !sharedHelper.isWLookupAvailable(sharedHelper.getUserActiveId()));
            case 3:
                FUser user = daoSessionProvider.get()
                        .getFUserDao()
                        .load((long) (sharedHelper.getUserActiveId()));
                if (user != null) {
                    // plans 0 and 3 have no access to this feature
                    int premiumPlan = user.getPremiumPlan();
                    return premiumPlan != 0 && premiumPlan != 3;
                }
        }
        return true;
    }

    @Override
    public boolean isFreePlan(FUser user) {
        if (user == null) return true;

        // Admin and super-admin roles are checked before the plan, so they are never free whatever
        // their plan.
        if ("admin".equals(user.getRoleCode())|| "super-admin".equals(user.getRoleCode())){
            return false;
        }

        int plan = user.getPremiumPlan();
        // Plans 0, 1, 3 and 5 count as free here, against only 0 and 3 in isFreeBasePlan.
        boolean planCond = plan == 0
                || plan == 3
                || plan == 1
                || plan == 5;

        // A pause counts only if the flag is 1 and its end is still ahead; a null end becomes 0,
        // which is always past, so the pause is dropped.
        boolean pausedCond = user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1;

        long pausedTime = user.getSubscriptionPauseEnd() == null ? 0 : user.getSubscriptionPauseEnd();

        // Milliseconds divided by 1000 gives seconds, so the pause end is compared as Unix
        // seconds: an end of 1000 with now at 1001 clears the pause.
        if (System.currentTimeMillis()/1000 > pausedTime) {
            pausedCond = false;
        }

        return planCond || pausedCond;
    }

    @Override
    public boolean isFreeBasePlan(FUser user) {
        // Unlike isFreePlan, this has no admin exemption, so an admin on plan 0 counts as free
        // here.
        if (user == null) return true;

        int plan = user.getPremiumPlan();
        boolean planCond = plan == 0
                || plan == 3;

        boolean pausedCond = user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1;

        long pausedTime = user.getSubscriptionPauseEnd() == null ? 0 : user.getSubscriptionPauseEnd();

        if (System.currentTimeMillis()/1000 > pausedTime) {
            pausedCond = false;
        }

        return planCond || pausedCond;
    }

    @Override
    public boolean isFreePlan() {
        FUser user = daoSessionProvider.get()
                .getFUserDao()
                .load(Long.valueOf(sharedHelper.getUserActiveId()));
        // If no user is stored under the active id, the null user makes this return true.
        return isFreePlan(user);
    }

    @Override
    public boolean isUserInTrial() {
        FUser user = daoSessionProvider.get()
                .getFUserDao()
                .load((long) (sharedHelper.getUserActiveId()));
        // If no user is stored, the user is reported as not in trial.
        if (user != null){
            return user.getIsTrial();
        }
        return false;
    }
}
