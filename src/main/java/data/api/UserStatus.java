/*
 * Synchronous user checks; the premium and admin checks take the user explicitly.
 */
package data.api;

import com.galvenor.fluentu.db.dao.FUser;

public interface UserStatus
{
    boolean isPremium(FUser user);

    boolean hasSubscription();

    boolean isLoggedIn();

    boolean isAdmin(FUser user);
}
