/*
 * Fetches ranked content recommendations for the active user through the Recombee client and
 * caches them as FURecombee rows. getScenarioName resolves the scenario to request from the app's
 * own API. loadUserRecomendations subscribes itself on the io scheduler and returns at once, so
 * its results reach only the table and its errors only the stack-trace print.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FURecombee;
import com.galvenor.fluentu.db.dao.FURecombeeDao;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.recombee.api_client.RecombeeClient;
import com.recombee.api_client.api_requests.RecommendItemsToUser;
import com.recombee.api_client.exceptions.ApiException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import android.text.TextUtils;

import timber.log.Timber;

public class GetRecomendationInteractor {

    private RecombeeClient client;
    private FURecombeeDao recombeeDao;
    private SharedHelper sharedHelper;
    private RestClient restClient;
    /**
     * Used when the caller passes an empty scenario, or when the server's data lacks an "explore"
     * key.
     */
    public String defScenario = "Items-to-User";

    @Inject
    public GetRecomendationInteractor(RecombeeClient client, DaoSession daoSession, SharedHelper sharedHelper, RestClient restClient){
        this.client = client;
        // The DAO is taken once from the session given at construction.
        this.recombeeDao = daoSession.getFURecombeeDao();
        this.sharedHelper = sharedHelper;
        this.restClient = restClient;
    }

    public void loadUserRecomendations(String scenario) throws ApiException {
        String locale = sharedHelper.getUserLocale();
        LanguageModel primaryLang = new LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.getUserActiveId()));
        String langCode = primaryLang.getLanguageCode();
        Timber.d("Language = " + langCode + " locale=" + locale);
        // Observable.just(true) lets the blocking client.send run inside map on the io thread; its
        // ApiException arrives at the error consumer.
        Observable.just(true)
                .map(ignored ->
                        client.send(new RecommendItemsToUser(sharedHelper.getUserActiveId() + "", 2000)
                                .setScenario(TextUtils.isEmpty(scenario) ? defScenario : scenario)
                                .setCascadeCreate(true)
                                .setReturnProperties(false)
                                .setFilter("'published'==true and 'restricted'==false and 'language'==\"" + langCode + "\" and 'locale'==\"" + locale + "\"")
                                .setMinRelevance("medium")
                                .setRotationRate(0.0d)
                        )
                ).doOnNext(response -> {
                    // Recorded before the null check, so an empty response also counts as a sync.
                    sharedHelper.setLastRecombeeSyncTimestamp(System.currentTimeMillis());
                    if(response == null || response.getRecomms() == null) {
                        Timber.d("Recomendations recombee { no result");
                        return;
                    }
                    List<FURecombee> data = new ArrayList<>();
                    long length = response.getRecomms().length;
                    // Ranks by position: with 3 recommendations, the first gets relevance 3 and
                    // the last gets 1. An id must split on "-" into exactly three parts, and the
                    // third is parsed as an int; for example, x-y-57 is stored as 57. A
                    // non-numeric third part throws and ends the chain before the table is
                    // touched.
                    for(long i = 0; i < length; i ++){
                        String id = response.getRecomms()[(int) i].getId();
                        String[] split = id.split("-");
                        if(split.length == 3) {
                            id = split[2];
                            long relevance = length - i;
                            data.add(new FURecombee(relevance, Integer.parseInt(id)));
                        } else {
                            Timber.d("RecommendationResponse Invalid format of content id");
                        }
                    }
                    // The table is cleared before inserting, so it then holds only this response;
                    // if every id was malformed, it ends up empty.
                    recombeeDao.deleteAll();
                    recombeeDao.insertOrReplaceInTx(data);
                }).subscribeOn(Schedulers.io()).subscribe(
                        model -> {},
                        throwable -> throwable.printStackTrace()
                );
    }

    /**
     * Emits the value stored under "explore" in the server's data, or defScenario when the data is
     * null or has no such key.
     */
    public Observable<String> getScenarioName() {
        return Observable.defer(() -> restClient.getApi().getRecombeeScenarios(sharedHelper.getAccessToken(), "get-recombee-scenarios"))
                .map(recombeeScenariosResponseModel -> {
                    if(recombeeScenariosResponseModel.getData() != null && recombeeScenariosResponseModel.getData().containsKey("explore")){
                        return recombeeScenariosResponseModel.getData().get("explore");
                    }else{
                        return defScenario;
                    }
                }).subscribeOn(Schedulers.io());
    }
}
