/*
 * Makes the settings service's check-language-settings request when call runs. The access token is
 * read from preferences at that moment, not when the callable is built, so a token refreshed in
 * between is sent.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/**
 * The language-settings check for the given primary language (null asks for the stored one),
 * built when subscribed so the current access token is sent.
 */
public final class PrimaryLanguageCallable implements Callable {
    public final SettingsInteractor interactor;
    public final String lang;

    public PrimaryLanguageCallable(SettingsInteractor interactor, String lang) {
        this.interactor = interactor;
        this.lang = lang;
    }

    @Override
    public final Object call() {
        return interactor.api.service.setPrimaryLang(AppPreferences.getInstance().getAccessToken(), "check-language-settings", lang);
    }
}
