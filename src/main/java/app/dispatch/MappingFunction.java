/*
 * Provides stateless RxJava consumers and mapping functions, each chosen by the kind passed to the
 * constructor. accept mostly prints or logs stream errors, and also stores start data in
 * preferences or sets a content title as a user attribute. apply converts between network models,
 * database entities and view models, for example a content status to a status row, a learning row
 * to a request, or a cursor row to a ContentItem. No instance holds state beyond its kind, so one
 * object per kind can be shared across streams.
 */
package app.dispatch;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.CaptionDetailModel;
import com.galvenor.fluentu.net.models.ContentStatusModel;
import com.galvenor.fluentu.net.models.DefComprehensibles;
import com.galvenor.fluentu.net.models.LearningRequestModel;
import com.galvenor.fluentu.net.models.TopicsResponse;
import com.galvenor.fluentu.net.models.VocabModel;
import com.galvenor.fluentu.net.models.userdata.StartDataResponse;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.instabug.library.core.InstabugCore;

import app.content2.ContentItem;
import retrofit2.Response;
import logging.Logger2;
import app.mapping.DownloadedFactory;
import app.mapping.WordMapper;
import com.galvenor.fluentu.ui.learn_progress.ProgressState;
import app.audio.ActionDispatcher;
import app.util.AppPreferences;
import app.sync.VocabWordMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless consumer and function whose behavior is selected by {@code kind}.
 */
public final class MappingFunction implements Consumer, Function {
    /**
     * Chooses the case in both accept and apply, each with its own numbering.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object x0) {
        // Kinds 0 and 3 only print the stack trace, 1, 5 and 6 also log it, 7 passes it to
        // ObveNiaManager.onSyncError, and kinds above 7 take a String and ignore it.
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable)x0;
                throwable.printStackTrace();
                break;
            }
            case 1: {
                Throwable throwable = (Throwable)x0;
                Logger2.error(throwable);
                throwable.printStackTrace();
                break;
            }
            case 2: {
                StartDataResponse response = (StartDataResponse)x0;
                // A null response is skipped, so the saved start data keeps its previous value.
                if (response != null) {
                    AppPreferences.getInstance().setStartRfrData(response.getData());
                }
                break;
            }
            case 3: {
                Throwable throwable = (Throwable)x0;
                throwable.printStackTrace();
                break;
            }
            case 4: {
                FContent content = (FContent)x0;
                // A null or empty English title is not sent, so the previous attribute value
                // remains.
                if (!TextUtils.isEmpty(content.getTitleEng())) {
                    InstabugCore.setUserAttribute("Content", content.getTitleEng());
                }
                break;
            }
            case 5: {
                Throwable throwable = (Throwable)x0;
                throwable.printStackTrace();
                Logger2.error(throwable);
                break;
            }
            case 6: {
                Throwable throwable = (Throwable)x0;
                throwable.printStackTrace();
                Logger2.error(throwable);
                break;
            }
            case 7: {
                Throwable throwable = (Throwable)x0;
                ObveNiaManager.onSyncError(throwable);
                break;
            }
            default: {
                String payload = (String)x0;
            }
        }

    }

    @Override
    public Object apply(Object x0) {
        Object result;
        switch (this.kind) {
            case 0: {
                ContentStatusModel model = (ContentStatusModel)x0;
                FuContentStatus status = new FuContentStatus();
                status.setPk((long) model.getContentId());
                // Any positive progress count marks the content as watched: a count of 3 gives
                // isWatched 1 and watchCount 3, and a count of 0 gives 0 and 0.
                status.setIsWatched(model.getProgressCount() > 0 ? 1 : 0);
                status.setWatchCount(model.getProgressCount());
                status.setWatchStatus(model.getWatchStatus());
                result = status;
                break;
            }
            case 1: {
                Response response = (Response)x0;
                // Every failure path yields an empty HashMap rather than null or an error: a null
                // response or body, an unsuccessful body, or an exception from the cast.
                if (response != null && response.body() != null) {
                    try {
                        DefComprehensibles comprehensibles = (DefComprehensibles)response.body();
                        if (comprehensibles.isSuccess()) {
                            result = ((DefComprehensibles)response.body()).getComprehensibleMap();
                            break;
                        }
                    } catch (Exception e) {
                        Logger2.error(e);
                        e.printStackTrace();
                        result = new HashMap();
                        break;
                    }

                    result = new HashMap();
                } else {
                    result = new HashMap();
                }
                break;
            }
            case 2: {
                FWord word = (FWord)x0;
                result = word.getCaption();
                break;
            }
            case 3: {
                FuOfflineConnection connection = (FuOfflineConnection)x0;
                result = connection.getPk();
                break;
            }
            case 4: {
                List items = (List)x0;
                Observable observable = Observable.fromIterable(items);
                ActionDispatcher mapper = new ActionDispatcher(0);
                observable = observable.map(mapper);
                // blockingFirst waits on the calling thread until each item has been mapped by
                // ActionDispatcher kind 0 and collected; toList still emits one list for empty
                // input, so an empty list comes back.
                result = (List) observable.toList().toObservable().blockingFirst();
                break;
            }
            case 5: {
                TopicsResponse response = (TopicsResponse)x0;
                // The topics response is ignored, and each emission becomes TRUE.
                result = Boolean.TRUE;
                break;
            }
            case 6: {
                CaptionDetailModel model = (CaptionDetailModel)x0;
                result = WordMapper.mapWordsWithIds(model.getWordModels(), Long.valueOf(model.getId()));
                break;
            }
            case 7: {
                FuLearning learning = (FuLearning)x0;
                LearningRequestModel request = new LearningRequestModel();
                request.setContentId(learning.getPk().intValue());
                // An isFavorite of 1 gives type "favorite" and flag 1; any other value, such as 0,
                // gives "now-learning" and flag 0. A null pk or isFavorite throws on intValue.
                String type = learning.getIsFavorite().intValue() == 1 ? "favorite" : "now-learning";
                request.setType(type);
                request.setDate(learning.getAddDate());
                request.setFlag(learning.getIsFavorite().intValue() == 1 ? 1 : 0);
                result = request;
                break;
            }
            case 8: {
                VocabModel model = (VocabModel)x0;
                // parseLong throws NumberFormatException on a null or non-numeric id, which ends
                // the stream with an error.
                long definitionId = Long.parseLong(model.definitionId);
                result = Long.valueOf(definitionId);
                break;
            }
            case 9: {
                WordViewModel model = (WordViewModel)x0;
                result = model.getDefinitionId();
                break;
            }
            case 10: {
                List vocabWords = (List)x0;
                Logger2.log("loadMyVocabData thread %s", Thread.currentThread().getName());
                List viewModels = new ArrayList();
                Iterator iterator = vocabWords.iterator();

                // Each word is mapped with the same Integer 3, and output order follows input
                // order.
                while (iterator.hasNext()) {
                    VocabWord vocabWord = (VocabWord)iterator.next();
                    viewModels.add(com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper.mapVocabWord(vocabWord, Integer.valueOf(3)));
                }

                result = viewModels;
                break;
            }
            case 11: {
                SparseArray array = (SparseArray)x0;
                // Wraps the array in a one-item Observable so it can be returned from a flatMap
                // step.
                result = Observable.just(array);
                break;
            }
            case 12: {
                Integer value = (Integer)x0;
                // A null value is treated as 0; learned and strength are then set to 100 and 20
                // whatever the input.
                ProgressState dimensions = new ProgressState(value != null ? value.intValue() : 0);
                dimensions.learned = 100.0F;
                dimensions.strength = 20.0F;
                result = Observable.just(dimensions);
                break;
            }
            default: {
                Cursor cursor = (Cursor)x0;
                ContentItem item = new ContentItem();
                // Columns are found by name, so the cursor must include PK, DIFFICULTY,
                // WORDS_COUNT, IS_PREMIUM and NAME; getColumnIndex returns -1 for a missing one.
                item.primaryKey = cursor.getLong(cursor.getColumnIndex("PK"));
                item.difficulty = cursor.getInt(cursor.getColumnIndex("DIFFICULTY"));
                item.wordsCount = cursor.getInt(cursor.getColumnIndex("WORDS_COUNT"));
                item.contentType = "Flashcard";
                // Premium only for the exact value 1; 0 or any other number gives false.
                item.isPremium = cursor.getInt(cursor.getColumnIndex("IS_PREMIUM")) == 1;
                item.title = cursor.getString(cursor.getColumnIndex("NAME"));
                // Every item starts as a pending download of type Flashcard, whatever the row
                // holds.
                item.downloadStatus = DownloadedFactory.INSTANCE.getSTATUS_PENDING();
                result = item;
            }
        }

        return result;
    }
}
