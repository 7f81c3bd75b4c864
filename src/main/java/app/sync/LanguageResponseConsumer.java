/*
 * Handles the user's primary-language response. If the server reports a language that differs from
 * the one stored for the active user, it switches to that language and stops. Otherwise it starts
 * a language sync on the background scheduler, resubscribed under RetryCondition(2), and flatMaps
 * each result through LanguageSyncFunction with the access token and a deferred source. The output
 * is logged under the presenter's class name, mapped, and subscribed with a result consumer
 * holding the cache directory and an error consumer.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.content.Context;
import android.text.TextUtils;

import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.LangResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;
import com.google.cloud.speech.v1p1beta1.stub.ResultFunctions;

import handlers.SyncResultConsumer;
import io.reactivex.internal.operators.observable.ObservableRetryBiPredicate;
import io.reactivex.plugins.RxJavaPlugins;
import app.util.AppPreferences;
import retry.RetryCondition;
import schedulers.SchedulerProvider;
import transformers.LoggingTransformer;

import java.io.File;

public final class LanguageResponseConsumer implements Consumer {
    public final ObveNiaPresenter presenter;
    public final Context context;
    public final File cacheDir;

    public LanguageResponseConsumer(ObveNiaPresenter obveNiaPresenter, Context context, File file) {
        this.presenter = obveNiaPresenter;
        this.context = context;
        this.cacheDir = file;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        ObveNiaPresenter presenter = this.presenter;
        Context context = this.context;
        File cacheDir = this.cacheDir;
        PrimaryLangResponse response = (PrimaryLangResponse) obj;
        if (response != null) {
            LangResponse data = response.data;
            // A null response, null data, an empty language, or a language equal to the stored one
            // all fall through to the sync below.
            if (data != null && !TextUtils.isEmpty(data.getLang())
                    && !AppPreferences.getInstance().getLanguageForUser(AppPreferences.getInstance().getActiveUserId()).equals(response.data.getLang())) {
                presenter.languageInteractor.changeLanguage(context, new LanguageModel(response.data.getLang()));
                return;
            }
        }
        Observable languages = presenter.languageInteractor.syncLanguages().filter(new ObveNiaFilter(presenter, 0)).subscribeOn(SchedulerProvider.background());
        RetryCondition retryCondition = new RetryCondition(2);
        Observable retrying = RxJavaPlugins.onAssembly(new ObservableRetryBiPredicate(languages, retryCondition));
        // defer builds its source from ObveNiaCallable only at subscription time, not here.
        Observable deferred = Observable.defer(new ObveNiaCallable(presenter, 1));
        Observable<AccessToken> accessToken = presenter.getAccessToken();
        retrying.flatMap(new LanguageSyncFunction(presenter, accessToken, deferred)).compose(new LoggingTransformer(ObveNiaPresenter.class.getSimpleName()))
                .map(new ResultFunctions(5)).subscribe(new SyncResultConsumer(1, presenter, cacheDir), new ErrorConsumer(presenter, 4));
    }
}
