/*
 * Error consumer for an Rx subscription. It prints the failure's stack trace and then still
 * applies the stored language to the context through the settings interactor, so a failure does
 * not block the language switch.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import android.content.Context;

import com.galvenor.fluentu.net.models.LanguageModel;


public final class ErrorLogConsumer implements Consumer {

    public final LanguageModel language;
    public final Context context;
    public final SettingsInteractor interactor;

    public ErrorLogConsumer(SettingsInteractor interactor, Context context, LanguageModel language) {
        this.interactor = interactor;
        this.context = context;
        this.language = language;
    }

    @Override
    public void accept(Object obj) {
        final SettingsInteractor settingsInteractor = interactor;
        final Context context = this.context;
        final LanguageModel language = this.language;
        final Throwable throwable = (Throwable) obj;
        // getClass is called only for its side effect: it throws a NullPointerException if the
        // interactor is null, before any other work is done.
        settingsInteractor.getClass();
        throwable.printStackTrace();
        settingsInteractor.applyLanguage(context, language);
    }
}
