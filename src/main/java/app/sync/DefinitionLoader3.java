/*
 * Captures the payload and a preferences instance at construction but no token. Each call
 * therefore passes syncWithServer whichever token the preferences hold then, and returns the
 * result as is.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/**
 * Sends the learn-progress json to the server again, with the access token read at call time
 * (the retry after a token refresh).
 */
public final class DefinitionLoader3 implements Callable {
    public final OfflineLearnProgressRepository repository;
    public final AppPreferences preferences;
    public final String json;

    public DefinitionLoader3(OfflineLearnProgressRepository repository, AppPreferences preferences, String json) {
        this.repository = repository;
        this.preferences = preferences;
        this.json = json;
    }

    @Override
    public final Object call() {
        return repository.syncWithServer(json, preferences.getAccessToken());
    }
}
