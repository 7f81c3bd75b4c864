/*
 * Supplies recommended content in two ways. getContents builds an RxJava chain around a deferred
 * remote call. That chain hands errors and the access-token observable to AccessTokenErrorHandler,
 * retries through RetryWithDelay, and turns any remaining error into an emitted item.
 * searchContents picks a fixed set of FContent primary keys for a language and level band, reads
 * those rows through greenDAO and turns audio and video rows into BestContent items. Its last
 * result stays in cachedContents until the level, language or locale of the first cached item no
 * longer matches, or until clearContents drops it.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FContentDao;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.net.models.AccessToken;

import app.api.ApiClient;
import dagger.Lazy;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import data.api.ContentRepository;
import app.db.schema.DbTaskCallable;
import app.db.schema.MultiCallback;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public final class BestContentLoader extends SyncInteractorBase implements ContentRepository {
    public Provider<DaoSession> daoSessionProvider;
    /**
     * Result of the last searchContents call, stored even when empty. A null or empty cache always
     * forces a rebuild. A matching non-empty cache is returned as the same list instance, so every
     * caller shares it.
     */
    public ArrayList cachedContents;
    public ApiClient sessionManager;
    public AppPreferences prefs;

    public BestContentLoader(
            Provider<DaoSession> daoSession,
            ApiClient sessionManager,
            Lazy<AccessTokenLoader> accessTokenLoader,
            RxBus eventBus) {

        super(sessionManager, daoSession, accessTokenLoader, eventBus);
        this.daoSessionProvider = daoSession;
        // Taken once from the AppPreferences singleton. The english branch reads the user locale
        // from it instead of from the currentLocale argument.
        this.prefs = AppPreferences.getInstance();
        this.sessionManager = sessionManager;
    }

    /**
     * Only assembles the chain; nothing runs until subscription. RecommendedCallable runs once per
     * subscription on an io thread. An error from it goes to AccessTokenErrorHandler along with
     * the token observable and a second deferred source, and retryWhen resubscribes upstream.
     * ContentResultAdapter then replaces any error still left with an item, so subscribers receive
     * a value rather than onError.
     */
    @Override
    public final Observable<List<FContent>> getContents() {
        // The remote observable is held in a one-element array so the same instance can be
        // referenced from the chain below; it is subscribed on the Schedulers.io() scheduler.
        final Observable[] remoteObservable = {Observable.defer(new RecommendedCallable(this, 0)).subscribeOn(Schedulers.io())};

        // Deferred so DbTaskCallable does no work unless the error handler subscribes to this
        // source.
        final Observable dbObservable =
                Observable.defer(new DbTaskCallable(this, 1));

        // Obtained once at assembly and shared by the error handler across every retry.
        final Observable<AccessToken> tokenSource = getAccessToken();

        return remoteObservable[0]
                .onErrorResumeNext(new AccessTokenErrorHandler(this, tokenSource, dbObservable))
                .retryWhen(new RetryWithDelay(3, 2000, BestContentLoader.class.getSimpleName()))
                .map(new MultiCallback(this, 1))
                .onErrorReturn(new ContentResultAdapter(0));
    }

    /**
     * After this, the next searchContents call queries the database again, whatever its level,
     * language or locale.
     */
    @Override
    public final void clearContents() {
        cachedContents = null;
    }

    /**
     * Builds items only when FluentUApplication.retryCount is exactly 1. For any other value it
     * skips every query, returns a new empty list and also overwrites cachedContents with that
     * empty list. The raw List holds BestContent objects.
     */
    @Override
    public final List searchContents(int level, String programmingLanguage, String currentLocale) {
        List<BestContent> result = new ArrayList<>();

        if (FluentUApplication.retryCount == 1) {
            AppPreferences prefs = AppPreferences.getInstance();

            // recreate list if locale or level changes

            if (cachedContents == null || cachedContents.isEmpty()
                    || ((BestContent) cachedContents.get(0)).getLevel() != level
                    || !((BestContent) cachedContents.get(0)).getLanguage().equals(programmingLanguage)
                    || !((BestContent) cachedContents.get(0)).getLocale().equals(currentLocale)) {

                // Fixed primary keys per language, with levels grouped into three bands: 0 and 1,
                // 2 and 3, and every other value, negatives included. For example "spanish" with
                // level 1 picks 2047 and 1048, and "korean" with level 7 picks 69. A null
                // programmingLanguage that reaches this switch throws NullPointerException.
                List<Long> videoIds;

                switch (programmingLanguage) {
                    case "spanish":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(2047L, 1048L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(332L);
                        } else {
                            videoIds = Collections.singletonList(695L);
                        }
                        break;
                    case "korean":
                        if (level == 0 || level == 1) {
                            videoIds = Collections.singletonList(496L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(465L);
                        } else {
                            videoIds = Collections.singletonList(69L);
                        }
                        break;
                    case "japanese":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(160L, 852L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(1673L);
                        } else {
                            videoIds = Collections.singletonList(1527L);
                        }
                        break;
                    case "russian":
                        if (level == 0 || level == 1) {
                            videoIds = Collections.singletonList(499L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(410L);
                        } else {
                            videoIds = Collections.singletonList(331L);
                        }
                        break;
                    case "german":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(74L, 735L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(452L);
                        } else {
                            videoIds = Collections.singletonList(1250L);
                        }
                        break;
                    case "french":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(825L, 1068L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(427L);
                        } else {
                            videoIds = Collections.singletonList(2320L);
                        }
                        break;
                    case "italian":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(116L, 243L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(32L);
                        } else {
                            videoIds = Collections.singletonList(58L);
                        }
                        break;
                    case "chinese":
                        if (level == 0 || level == 1) {
                            videoIds = Arrays.asList(1774L, 4182L);
                        } else if (level == 2 || level == 3) {
                            videoIds = Collections.singletonList(1470L);
                        } else {
                            videoIds = Collections.singletonList(3590L);
                        }
                        break;
                    case "english":
                        // For english the keys depend on the stored user locale, not on the
                        // currentLocale argument. "ko", "ja" and "es" each have their own table,
                        // and any other value, null included, uses the last table. Levels 2 and 3
                        // give 1354 in every table except "es", which gives 3210.
                        String language = this.prefs.getUserLocale();
                        if ("ko".equals(language)) {
                            if (level == 0 || level == 1) {
                                videoIds = Collections.singletonList(3207L);
                            } else if (level == 2 || level == 3) {
                                videoIds = Collections.singletonList(1354L);
                            } else {
                                videoIds = Collections.singletonList(266L);
                            }
                        } else if ("ja".equals(language)) {
                            if (level == 0 || level == 1) {
                                videoIds = Collections.singletonList(194L);
                            } else if (level == 2 || level == 3) {
                                videoIds = Collections.singletonList(1354L);
                            } else {
                                videoIds = Collections.singletonList(1407L);
                            }
                        } else if ("es".equals(language)) {
                            if (level == 0 || level == 1) {
                                videoIds = Collections.singletonList(1674L);
                            } else if (level == 2 || level == 3) {
                                videoIds = Collections.singletonList(3210L);
                            } else {
                                videoIds = Collections.singletonList(2887L);
                            }
                        } else {
                            if (level == 0 || level == 1) {
                                videoIds = Collections.singletonList(3296L);
                            } else if (level == 2 || level == 3) {
                                videoIds = Collections.singletonList(1354L);
                            } else {
                                videoIds = Collections.singletonList(1736L);
                            }
                        }
                        break;
                    default:
                        // Any other language gets an empty key list. If the query then yields no
                        // rows, the difficulty fallback below supplies the content.
                        videoIds = new ArrayList<>();
                        break;
                }

                // No ordering is set, so rows come back in query order rather than in the order of
                // videoIds.
                QueryBuilder contentQuery = daoSessionProvider.get().getFContentDao().queryBuilder();
                contentQuery.where(FContentDao.Properties.Pk.in(videoIds), new WhereCondition[0]);
                List<FContent> contents = contentQuery.list();

                if (contents == null || contents.isEmpty()) {
                    // fall back to the first ordered content of the same difficulty
                    QueryBuilder manualQuery = daoSessionProvider.get().getFContentDao().queryBuilder();
                    // Requires Ordering above 0 and Difficulty equal to level, and with no orderBy
                    // the row taken is simply the first returned. For level 5, a row with
                    // difficulty 5 and ordering 3 qualifies, while one with ordering 0 does not.
                    manualQuery.where(new WhereCondition.PropertyCondition(FContentDao.Properties.Ordering, ">?", 0),
                            new WhereCondition[]{FContentDao.Properties.Difficulty.eq(level)});
                    List<FContent> manualVideos = manualQuery.list();
                    if (manualVideos != null && !manualVideos.isEmpty()) {
                        contents = Collections.singletonList(manualVideos.get(0));
                    } else {
                        // A one-element list holding null keeps the loop below uniform. The loop
                        // skips the null, so the search returns an empty list.
                        contents = Collections.singletonList(null);
                    }
                }
                // Only rows typed "audio" or "video" become items, with the type rewritten as
                // "Audio" or "Video"; any other type is dropped. Each item gets the passed
                // language and level but the locale from prefs. A later cache hit therefore needs
                // prefs.getUserLocale() to equal the currentLocale argument.
                for (FContent content : contents) {
                    if (content != null) {
                        if ("audio".equals(content.getContentType())) {
                            BestContent bestContent = new BestContent();

                            bestContent.setContentId(content.getPk());
                            bestContent.setContentType("Audio");
                            bestContent.setLanguage(programmingLanguage);
                            bestContent.setLevel(level);
                            bestContent.setLocale(prefs.getUserLocale());

                            QueryBuilder courseQuery = daoSessionProvider.get().getFuCourseEntityDao()
                                    .queryBuilder();
                            // Only audio items look for a course entity with EntityType "content"
                            // and EntityId equal to this row's Pk. When at least one exists, the
                            // first row's course is stored and redirectToCourse is set. Otherwise
                            // both keep their BestContent defaults.
                            courseQuery.where(FuCourseEntityDao.Properties.EntityType.eq("content"),
                                    new WhereCondition[]{FuCourseEntityDao.Properties.EntityId.eq(content.getPk())});
                            List<FuCourseEntity> courseEntity = courseQuery.list();
                            if (!courseEntity.isEmpty()) {
                                bestContent.setCourseId(courseEntity.get(0).getCourse());
                                bestContent.setRedirectToCourse(true);
                            }
                            result.add(bestContent);
                        } else if ("video".equals(content.getContentType())) {
                            BestContent bestContent = new BestContent();

                            bestContent.setContentId(content.getPk());
                            bestContent.setLanguage(programmingLanguage);
                            bestContent.setLevel(level);
                            bestContent.setLocale(prefs.getUserLocale());
                            bestContent.setContentType("Video");

                            result.add(bestContent);
                        }
                    }
                }
            } else {
                return cachedContents;
            }
        }

        // The list is cached even when empty. Only a non-empty list can be returned by a later
        // call with the same level, language and locale.
        cachedContents = (ArrayList) result;
        return result;
    }
}
