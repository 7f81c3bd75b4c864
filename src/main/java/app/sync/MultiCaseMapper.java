/*
 * Packs many unrelated stream steps into one Function; kind selects the branch and fixes what
 * owner and input are cast to. Branches load a flashcard for an offline connection, start the
 * alternative-words unlock after posting progress, unpack a vocab sync response, send ad and
 * device info, derive a study card's progress and status, load or create a progress row for a
 * course entity, query definition ids, or serialize a list to JSON.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import app.util.AppPreferences;
import com.galvenor.fluentu.utils.NetUtils;

import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;
import com.galvenor.fluentu.net.models.SyncVocabModel;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class MultiCaseMapper implements io.reactivex.functions.Function {
    public final int kind;

    public final Object owner;

    public MultiCaseMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Status 3 is given to fully learned and fully strong cards in kind 4, here through this
        // variable and for wordless cards as a literal.
        int completedState = 3;
        switch (kind) {
            case 0:
                // Loads by the connection's object id; greenDAO's load returns null when no
                // flashcard has that key.
                return (FuUserFlashcard) ((FuUserFlashcardDao) this.owner).load(Long.valueOf(((FuOfflineConnection) obj).getObjectId()));
            case 1: {
                ObveNiaPresenter presenter = (ObveNiaPresenter) this.owner;
                Boolean previousResult = (Boolean) obj;
                // The incoming Boolean is ignored; progress is posted at 68 before the unlock call
                // is built.
                presenter.eventBus.send(new ProgressModel(68.0F, "syncAlternativeWords"));
                data.api.ProgressRepository alternativesInteractor = presenter.alternativesInteractor;
                AppPreferences preferences = AppPreferences.getInstance();
                String userLang = AppPreferences.getInstance().getUserLang();
                // The timestamp is stored per user language, with 1 used when nothing is stored
                // yet.
                return alternativesInteractor.markUnlocked(preferences.prefs.getLong("last_alternatives_sync_timestamp" + userLang, 1L));
            }
            case 2: {
                VocabSyncRepository repository = (VocabSyncRepository) this.owner;
                retrofit2.Response response = (retrofit2.Response) obj;
                repository.getClass();
                // A missing response or body, success false, or an exception while reading all
                // yield an empty list; on success the Date header is saved as the last vocab sync
                // date before the list is returned.
                if (response != null && response.body() != null) {
                    try {
                        if (((SyncVocabModel) response.body()).success) {
                            repository.saveLastVocabSyncDate(response.headers().get("Date"));
                            return ((SyncVocabModel) response.body()).vocabList;
                        }
                        return new ArrayList();
                    } catch (Exception e) {
                        logging.Logger2.error(e);
                        e.printStackTrace();
                    }
                }
                return new ArrayList();
            }
            case 3: {
                ads.AdsStatusProvider provider = (ads.AdsStatusProvider) this.owner;
                ads.AdsSource.AdsData data = (ads.AdsSource.AdsData) obj;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(data, "it");
                // The SDK level is sent as text such as API 30. doOnError only prints the error
                // through ErrorConsumer(1); the error still reaches the subscriber.
                return provider.getRestClient().service.sendDeviceInfo(AppPreferences.getInstance().getAccessToken(), "set-advertisement-params", data.getEnabled(), NetUtils.getIPAddress(), data.getId(), "1.13.5(1.5.8)",
                        Intrinsics.stringPlus("API ", Build.VERSION.SDK_INT), provider.getDeviceClass(), "YOUR_API_KEY").doOnError(new ErrorConsumer(1))
                        .map(new ValueMapper(3));
            }
            case 4: {
                app.browse.view.CourseDownloadTask task = (app.browse.view.CourseDownloadTask) this.owner;
                FuProgress progress = (FuProgress) obj;
                task.getClass();
                // The content id wins; the flashcard id is used only when content is null.
                Integer entityId = progress.getContent() != null ? progress.getContent() : progress.getFlashcard();
                app.study.StudyCard studyCard = (app.study.StudyCard) task.offlineItems.get((long) entityId.intValue());
                if (studyCard != null) {
                    // Cards without words count as finished
                    if (studyCard.wordsCount == 0) {
                        studyCard.progress = 100.0F;
                        studyCard.status = 3;
                    } else if (progress.getLearned().floatValue() == 100.0F) {
                        studyCard.progress = progress.getStrength();
                        studyCard.status = progress.getStrength().floatValue() != 100.0F ? 2 : completedState;
                    } else {
                        studyCard.progress = progress.getLearned();
                        studyCard.status = 1;
                    }
                }
                return studyCard;
            }
            case 5: {
                app.stats.FlashcardQuery flashcardQuery = (app.stats.FlashcardQuery) this.owner;
                FuCourseEntity entity = (FuCourseEntity) obj;
                flashcardQuery.getClass();
                FuProgress progress;
                // Decks match on the flashcard column, every other entity type on content;
                // greenDAO's unique() throws if several rows match.
                if (entity.getEntityType().equals("deck")) {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = flashcardQuery.daoSession.getFuProgressDao().queryBuilder();
                    org.greenrobot.greendao.query.WhereCondition condition = FuProgressDao.Properties.Flashcard.eq(entity.getEntityId());
                    org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    progress = (FuProgress) queryBuilder.unique();
                    // With no row, an unsaved FuProgress holding only the entity id is returned,
                    // so this branch never returns null.
                    if (progress == null) {
                        progress = new FuProgress();
                        progress.setFlashcard(entity.getEntityId());
                    }
                } else {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = flashcardQuery.daoSession.getFuProgressDao().queryBuilder();
                    org.greenrobot.greendao.query.WhereCondition condition = FuProgressDao.Properties.Content.eq(entity.getEntityId());
                    org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    progress = (FuProgress) queryBuilder.unique();
                    if (progress == null) {
                        progress = new FuProgress();
                        progress.setContent(entity.getEntityId());
                    }
                }
                return progress;
            }
            case 6:
                return ((GameItemsBuilder) this.owner).queryDefinitionIds((String) obj);
            case 7:
                throw new UnsupportedOperationException("CaptionStateBuilder caption load: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            default:
                // The default kind serializes the input list to a JSON string with the owner Gson.
                return ((Gson) this.owner).toJson((List) obj);
        }
    }
}
