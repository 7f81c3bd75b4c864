/*
 * Returns, when called, a service request that carries the current access token. Kind 0 fetches
 * the user's data and any other kind fetches topics, both through the owner's api service.
 */
package app.sync;

import java.util.concurrent.Callable;

import app.util.AppPreferences;

public final class UserDataCallable implements Callable {
    public final int kind;
    public final SettingsInteractor owner;

    public UserDataCallable(SettingsInteractor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return owner.api.service.fetchUser(AppPreferences.getInstance().getAccessToken(), "get-user-data");
            default:
                return owner.api.service.fetchTopics(AppPreferences.getInstance().getAccessToken(), "get-topics");
        }
    }
}
