/*
 * Builds a short list of recommended audio and video items for a learning language and level, and
 * fetches recommendations from the server. getBestContent maps the language, level and, for
 * English, the user locale to fixed content primary keys, loads those rows, falls back to the
 * first content of the same difficulty when none exist, and wraps audio and video rows as
 * BestContent, linking audio to a course that references it. The result is cached until
 * refreshData clears it or a call with other arguments replaces it. loadBestContent and
 * uploadFavouriteGenres call the REST API with the stored access token.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.RecommendedModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;

public class BestContentInteractor extends BaseNetInteractor implements IBestContentInteractor {

    /**
     * The same provider and client handed to the superclass constructor, kept here for this
     * class's queries and API calls.
     */
    Provider<DaoSession> daoSession;
    SharedHelper sharedHelper;
    RestClient restClient;
    /**
     * Result of the last getBestContent call; null before the first call and after refreshData.
     */
    List<BestContent> lastBestContent;

    public BestContentInteractor(Provider<DaoSession> dataSession, RestClient restClient,
                                 Lazy<TokenInteractor> tokenInteractor, RxBus rxBus, SharedHelper sharedHelper) {
        super(restClient, dataSession, tokenInteractor, rxBus);
        this.daoSession = dataSession;
        this.sharedHelper  = sharedHelper;
        this.restClient = restClient;
    }


    /**
     * Levels 0 and 1 map to one set of ids, 2 and 3 to another, and every other value, negatives
     * and values above 3 included, to a third; spanish at level 1 yields [2047, 1048]. An unknown
     * language gives an empty list. For english the user locale also decides, with ko, ja and es
     * handled and any other locale taking the last block.
     */
    private List<Long> getContentId(String language, int level) {
        switch (language) {
            case "spanish":
                if(level == 0 || level == 1) {
                    return Arrays.asList(2047L, 1048L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(332L);
                }
                return Collections.singletonList(695L);
            case "russian":
                if(level == 0 || level == 1) {
                    return Collections.singletonList(499L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(410L);
                }
                return Collections.singletonList(331L);
            case "english":
                String locale = sharedHelper.getUserLocale();
                if("ko".equals(locale)) {
                    if(level == 0 || level == 1) {
                        return Collections.singletonList(3207L);
                    } else if(level == 2 || level == 3) {
                        return Collections.singletonList(1354L);
                    }
                    return Collections.singletonList(266L);
                } else if("ja".equals(locale)) {
                    if(level == 0 || level == 1) {
                        return Collections.singletonList(194L);
                    } else if(level == 2 || level == 3) {
                        return Collections.singletonList(1354L);
                    }
                    return Collections.singletonList(1407L);
                } else if("es".equals(locale)) {
                    if(level == 0 || level == 1) {
                        return Collections.singletonList(1674L);
                    } else if(level == 2 || level == 3) {
                        return Collections.singletonList(3210L);
                    }
                    return Collections.singletonList(2887L);
                }
                if(level == 0 || level == 1) {
                    return Collections.singletonList(3296L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(1354L);
                }
                return Collections.singletonList(1736L);
            case "italian":
                if(level == 0 || level == 1) {
                    return Arrays.asList(116L, 243L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(32L);
                }
                return Collections.singletonList(58L);
            case "french":
                if(level == 0 || level == 1) {
                    return Arrays.asList(825L, 1068L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(427L);
                }
                return Collections.singletonList(2320L);
            case "german":
                if(level == 0 || level == 1) {
                    return Arrays.asList(74L, 735L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(452L);
                }
                return Collections.singletonList(1250L);
            case "korean":
                if(level == 0 || level == 1) {
                    return Collections.singletonList(496L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(465L);
                }
                return Collections.singletonList(69L);
            case "japanese":
                if(level == 0 || level == 1) {
                    return Arrays.asList(160L, 852L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(1673L);
                }
                return Collections.singletonList(1527L);
            case "chinese":
                if(level == 0 || level == 1) {
                    return Arrays.asList(1774L, 4182L);
                } else if(level == 2 || level == 3) {
                    return Collections.singletonList(1470L);
                }
                return Collections.singletonList(3590L);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Takes the first row returned for ordering above zero and the given difficulty; no sort order
     * is set, so first means the database's return order. With no match it returns a one-element
     * list holding null, which getBestContent skips.
     */
    private List<FContent> queryOtherContentFromTop(int level) {
        List<FContent> queryContent = daoSession.get().getFContentDao().queryBuilder()
                .where(FContentDao.Properties.Ordering.gt(0), FContentDao.Properties.Difficulty.eq(level))
                .list();
        if (queryContent != null && !queryContent.isEmpty()) {
            return Collections.singletonList(queryContent.get(0));
        }
        return Collections.singletonList(null);
    }

    /**
     * Only the first cached entry is compared, since all entries from one call share language,
     * level and locale. An empty cached list never counts as a hit, so a query that produced
     * nothing is recomputed next time.
     */
    private boolean isCachedContentForQuery(String language, int level, String locale) {
        boolean isCached = false;
        if(lastBestContent != null && !lastBestContent.isEmpty()) {
            BestContent bestContent = lastBestContent.get(0);
            if(bestContent.getLevel() == level
                    && bestContent.getLanguage().equals(language)
                    && bestContent.getLocale().equals(locale)) {
                isCached = true;
            }
        }
        return isCached;
    }

    @Override
    public List<BestContent> getBestContent(String language, int level, String locale) {
        List<BestContent> bestContentList = new ArrayList<>();
        // When FluentUApplication.userState is not 1, an empty list is returned and cached.
        if(FluentUApplication.userState == 1) {
            // Entries store the locale from SharedHelper rather than the locale argument, so a hit
            // needs the argument to equal the user locale recorded when the entries were built.
            if(isCachedContentForQuery(language, level, locale)) {
                return lastBestContent;
            } else {
                List<Long> recomContentIdList = getContentId(language, level);
                List<FContent> queryContent = daoSession.get().getFContentDao().queryBuilder()
                        .where(FContentDao.Properties.Pk.in(recomContentIdList))
                        .list();

                // The fallback runs only when none of the fixed ids exist locally; if some exist,
                // only those are used.
                if (queryContent == null || queryContent.isEmpty()) {
                    queryContent = queryOtherContentFromTop(level);
                }

                // Rows of any type other than "audio" or "video" make no entry, so the list can be
                // shorter than the rows found, even empty.
                for (FContent content : queryContent) {
                    if (content == null) continue;
                    if ("audio".equals(content.getContentType())) {
                        BestContent bestContent = new BestContent();
                        bestContent.setContentId(content.getPk());
                        bestContent.setContentType("Audio");
                        bestContent.setLanguage(language);
                        bestContent.setLevel(level);
                        bestContent.setLocale(sharedHelper.getUserLocale());
                        //link item with course
                        List<FuCourseEntity> courseEntityList = daoSession.get().getFuCourseEntityDao().queryBuilder()
                                .where(FuCourseEntityDao.Properties.EntityType.eq("content"), FuCourseEntityDao.Properties.EntityId.eq(content.getPk())).list();
                        // The first course entity referencing this content sets the course; with
                        // none, the item keeps no course and redirect stays at its default.
                        if (!courseEntityList.isEmpty()) {
                            bestContent.setCourseId(courseEntityList.get(0).getCourse());
                            bestContent.setRedirectToCourse(true);
                        }
                        bestContentList.add(bestContent);
                    } else if ("video".equals(content.getContentType())) {
                        BestContent bestContent = new BestContent();
                        bestContent.setContentId(content.getPk());
                        bestContent.setLanguage(language);
                        bestContent.setLevel(level);
                        bestContent.setLocale(sharedHelper.getUserLocale());
                        bestContent.setContentType("Video");
                        bestContentList.add(bestContent);
                    }
                }
            }
        }
        lastBestContent = bestContentList;
        return bestContentList;
    }

    @Override
    public void refreshData() {
        lastBestContent = null;
    }

    @Override
    public Observable<List<FContent>> loadBestContent() {
        // Recommended ids are resolved against the local content table; ids without a local row
        // are left out, and rows come back in query order rather than the server's order.
        return getRecommendedContentObservable().<List<FContent>>map(recommendedModel -> {
            if(recommendedModel == null || recommendedModel.getData() == null) {
                return new ArrayList<>();
            }
            return daoSession.get().getFContentDao().queryBuilder()
                    .where(FContentDao.Properties.Pk.in(recommendedModel.getData())).list();
        }).onErrorReturn(throwable -> {
            return new ArrayList<>();
        });
    }

    @Override
    public Observable<ResponseBody> uploadFavouriteGenres(String genres) {
        // defer reads the access token at subscription time, so each resubscription uses the token
        // current at that moment.
        return Observable.defer(() -> {
            return restClient.getApi().sendFavouritesGenres(sharedHelper.getAccessToken(),
                    "set-favorite-genres",
                    genres);
        });
    }


    private Observable<RecommendedModel> getRecommendedContentObservable() {
        // The first attempt runs on the io scheduler; an expired-token error triggers a refresh
        // and a deferred second request, and remaining errors go to retryWhen with RetryWithDelay,
        // which can resubscribe the whole chain, first request included.
        return getRecommendedObservable().subscribeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(this::getRecommendedObservable),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()));
    }

    private Observable<RecommendedModel> getRecommendedObservable() {
        // The request sends the "get-recommended-content" action with the value 8 and the token
        // read when subscribed.
        return Observable.defer(() -> {
            return restClient.getApi().getRecommendedContent(sharedHelper.getAccessToken(),
                    "get-recommended-content",
                    8);
        });
    }

}
