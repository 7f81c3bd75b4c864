package app.sync;

import io.reactivex.schedulers.Schedulers;
import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.recombee.api_client.exceptions.ApiException;

import javax.inject.Inject;

/**
 * Pushes the user's language and locale to the recommender.
 */
public final class LanguageParamsUpdater {
    public app.recommend.RecommenderClient client;

    @Inject
    public LanguageParamsUpdater(app.recommend.RecommenderClient recommenderClient, DaoSession daoSession) {
        this.client = recommenderClient;
        daoSession.getFURecombeeDao();
    }

    public final void syncLanguage() throws ApiException {
        String userLocale = AppPreferences.getInstance().getUserLocale();
        String languageCode = new LanguageModel(
                AppPreferences.getInstance().getUserPrimaryLang(AppPreferences.getInstance().getActiveUserId())
        ).getLanguageCode();

        logging.Logger2.debug("Language = " + languageCode + " locale=" + userLocale);

        // The update runs on the io scheduler and reports back on the main thread.
        io.reactivex.Observable.just(true).map(new LanguageParamsFunction(this, languageCode, userLocale))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new recommendations.LanguageResultConsumer(this, 2), new ActionMapper(2));
    }

}
