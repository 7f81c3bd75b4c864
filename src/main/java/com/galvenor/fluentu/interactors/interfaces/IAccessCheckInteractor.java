/*
 * Declares yes/no checks on availability by id and on plan and trial status, for the current user
 * or a given FUser.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.db.dao.FUser;

public interface IAccessCheckInteractor {

    boolean isAvailable(int id);

    boolean isFreePlan();

    boolean isFreePlan(FUser user);

    boolean isFreeBasePlan(FUser user);

    boolean isUserInTrial();

}
