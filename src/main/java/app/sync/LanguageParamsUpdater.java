/*
 * Fetches recommended items for the active user from the recommender service and keeps them in a
 * local table. syncLanguage reads the user's primary language code and locale, starts the request
 * and returns without waiting. The response goes to saveRecommendations, which replaces the stored
 * rows, and failures go to the ActionMapper error consumer.
 */
package app.sync;

import io.reactivex.schedulers.Schedulers;
import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FURecombee;
import com.galvenor.fluentu.db.dao.FURecombeeDao;
import com.recombee.api_client.RecombeeClient;
import com.recombee.api_client.api_requests.RecommendItemsToUser;
import com.recombee.api_client.bindings.RecommendationResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.recombee.api_client.exceptions.ApiException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class LanguageParamsUpdater {
    public app.recommend.RecommenderClient client;
    public FURecombeeDao recombeeDao;

    @Inject
    public LanguageParamsUpdater(app.recommend.RecommenderClient recommenderClient, DaoSession daoSession) {
        this.client = recommenderClient;
        this.recombeeDao = daoSession.getFURecombeeDao();
    }

    /**
     * The request runs inside the map lambda, so an ApiException from send reaches the error
     * consumer, not this method's caller.
     */
    public final void syncLanguage() throws ApiException {
        String userLocale = AppPreferences.getInstance().getUserLocale();
        String languageCode = new LanguageModel(
                AppPreferences.getInstance().getUserPrimaryLang(AppPreferences.getInstance().getActiveUserId())
        ).getLanguageCode();

        logging.Logger2.debug("Language = " + languageCode + " locale=" + userLocale);

        // The update runs on the io scheduler and reports back on the main thread.
        // The recommendation request is filtered on the user's language and locale.
        io.reactivex.Observable.just(true).map(b -> new RecombeeClient(client.appName, client.apiToken).setBaseUri(client.host)
                        .send(new RecommendItemsToUser("" + AppPreferences.getInstance().getActiveUserId(), 2000)
                                .setScenario("Items-to-User")
                                .setCascadeCreate(true)
                                .setReturnProperties(false)
                                .setFilter("'published'==true and 'restricted'==false and 'language'==\"" + languageCode + "\" and 'locale'==\"" + userLocale + "\"")
                                .setMinRelevance("medium")
                                .setRotationRate(0.0d)))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::saveRecommendations, new ActionMapper(2));
    }

    /**
     * Replaces the stored recommendations: ids of the form a-b-N keep N, with relevance counting
     * down from the list size; other ids are skipped.
     */
    public final void saveRecommendations(RecommendationResponse response) {
        // A missing response or list returns before deleteAll, so the previous rows stay.
        if (response == null || response.getRecomms() == null) {
            logging.Logger2.debug("Recomendations recombee { no result");
            return;
        }
        List<FURecombee> data = new ArrayList<>();
        int length = response.getRecomms().length;
        for (int i = 0; i < length; i++) {
            // Example: with 5 results, id x-y-42 at index 0 gives (5, 42) and x-y-7 at index 4
            // gives (1, 7); a non-numeric third part throws before deleteAll.
            String[] split = response.getRecomms()[i].getId().split("-");
            if (split.length == 3) {
                data.add(new FURecombee((long) (length - i), Integer.parseInt(split[2])));
            }
        }
        // Clearing and inserting are separate calls; if no id matched, the table ends up empty.
        recombeeDao.deleteAll();
        recombeeDao.insertOrReplaceInTx(data);
    }

}
