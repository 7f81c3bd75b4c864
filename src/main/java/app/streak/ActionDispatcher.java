/*
 * Routes RxJava callbacks to methods and fields of many presenters, repositories and views. Each
 * instance holds a target and an integer kind, and each call casts the target and the incoming
 * value to the types that kind expects. As a Consumer, accept handles emitted values: it saves
 * tokens or rows through greenDAO and pushes results to a view when one is attached. As a
 * Function, apply maps a value to a repository result or a new Observable. The same kind number
 * picks unrelated branches in accept and apply, so the target type must match the branch or the
 * cast throws ClassCastException.
 */
package app.streak;

import com.galvenor.fluentu.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.interactors.model.RatingSimpleModel;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.DefinitionData;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.ExampleModel;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaProgressModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import app.browse.BrowsePresenter;
import androidx.paging.PagedList;
import app.browse.ContentView;
import app.browse.view.CourseDownloadTask;
import app.callbacks3.ErrorHandler;
import app.content2.BrowseViewModel;
import app.content2.FlashcardBrowseViewModel;
import app.drawer.DrawerPresenterImpl;
import com.galvenor.fluentu.databinding.ActivitySignEmailBinding;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaView2;
import app.inbetween.MyVocabPresenterImpl;
import app.mapping.ExampleMapper;
import app.mapping.OfflineConnectionFactory;
import app.mapping.WordMapper;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.rating.RatingPresenterImpl;
import app.rating.RatingView;
import app.recent.RecentPresenterImpl;
import app.recent.RecentView;
import app.sync.AccessTokenLoader;
import app.sync.AuthInteractor;
import app.util.AppPreferences;
import app.util.TextUtils2;
import data.api.LessonStore;
import definitions.DefinitionRepository;
import definitions.WordLookupPresenter;
import flashcard.callbacks.FlashcardPresenter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import androidx.core.content.ContextCompat;
import app.stats.ProgressResult;
import org.greenrobot.greendao.AbstractDao;
import com.galvenor.fluentu.ui.signup_flow.chinese_chars.ObreFenPresenterImpl;
import app.events.ServerErrorModel;
import logging.Logger2;

/**
 * Both fields are final and set only in the constructor, so one instance runs the same branch on
 * every call.
 */
public final class ActionDispatcher implements Function, Consumer {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Exception {
        int selector = kind;
        boolean flag = true;
        switch (selector) {
            case 0: {
                // Assigns the target caption id to each emitted FWord.
                Long caption = (Long) target;
                ((FWord) value).setCaption(caption);
                return;
            }

            case 1: {
                AuthInteractor interactor = (AuthInteractor) target;
                AccessToken token = (AccessToken) value;

                interactor.getClass();
                // The log records the current time in milliseconds, not the token.
                Logger2.tag("AuthFlow").debug("token: %s", System.currentTimeMillis());

                // Both tokens are stored in preferences before the token is handed to the api
                // client.
                AppPreferences.getInstance().setAccessToken(token.getAccessToken());
                AppPreferences.getInstance().setRefreshToken(token.getRefreshToken());
                interactor.apiClient.send(token);
                return;
            }

            case 2: {
                AccessTokenLoader loader = (AccessTokenLoader) target;
                AccessToken token = (AccessToken) value;

                loader.getClass();
                // The flag is logged before it is cleared below, so the log shows its value from
                // before this token arrived.
                Logger2.debug("doOnNext isRefreshingToken " + loader.synced + Thread.currentThread().getName());

                AppPreferences.getInstance().setAccessToken(token.getAccessToken());
                AppPreferences.getInstance().setRefreshToken(token.getRefreshToken());
                // synced is cleared only after both tokens are stored.
                loader.synced = false;
                return;
            }

            case 3: {
                DaoSession daoSession = (DaoSession) target;
                CaptionWordsViewModel model = (CaptionWordsViewModel) value;

                Set<Long> definitionsIds = model.getDefinitionsIds();
                // A null or empty id set skips the query, leaving the model's word audios
                // untouched instead of running an IN query with no ids.
                if (definitionsIds != null && !definitionsIds.isEmpty()) {

                    QueryBuilder queryBuilder = daoSession.getFDefinitionDao().queryBuilder();
                    WhereCondition condition = FDefinitionDao.Properties.Pk.in(definitionsIds);
                    WhereCondition[] rest = new WhereCondition[0];
                    // Pk IN the id set is the only condition; the empty array adds no others.
                    queryBuilder.where(condition, rest);
                    List<FDefinition> definitions = queryBuilder.list();

                    model.initWordAudios(definitions);
                }
                return;
            }

            case 4: {
                CourseDownloadTask task = (CourseDownloadTask) target;
                List list = (List) value;

                // A null download count is treated as 0. The count grows by each batch size only
                // while it is below the course's item count, and the sum is not capped. With 50
                // items and 40 downloaded, a batch of 20 stores 60, and later batches then leave
                // it unchanged.
                Integer itemsDownloaded = task.course.getItemsDownloaded() == null ? 0 : task.course.getItemsDownloaded();
                if (task.course.getItemsCount() > itemsDownloaded) {
                    task.course.setItemsDownloaded(itemsDownloaded + list.size());
                    // The course row is written back in its own transaction after each counted
                    // batch.
                    task.daoSession.get().getFuCourseDao().insertOrReplaceInTx(new FuCourse[] { task.course });
                }
                return;
            }

            case 5: {
                FlashcardPresenter presenter = (FlashcardPresenter) target;
                ObveNiaSession session = (ObveNiaSession) value;

                // Nothing happens once the view is detached, so a late session result writes no
                // subscription.
                if (presenter.view != null) {
                    if (!session.isEmpty()) {
                        AbstractDao fuUserFlashcardDao = presenter.daoSession.get().getFuUserFlashcardDao();
                        // Loads the existing user flashcard or starts a new one, then marks it
                        // subscribed with the current time in epoch seconds; other fields of an
                        // existing row are kept.
                        FuUserFlashcard flashcard = (FuUserFlashcard) fuUserFlashcardDao.load(presenter.flashcardId);
                        if (flashcard == null) {
                            flashcard = new FuUserFlashcard();
                        }

                        flashcard.setPk(presenter.flashcardId);
                        flashcard.setIsSubscribed(1);
                        flashcard.setDateSubscribe(System.currentTimeMillis() / 1000L);

                        fuUserFlashcardDao.insertOrReplace(flashcard);

                        // An offline connection row, keyed by the flashcard id as a string and the
                        // entity name, records which entity changed.
                        FuOfflineConnection connection = new FuOfflineConnection();
                        connection.setObjectId(String.valueOf(presenter.flashcardId));
                        connection.setType("FuUserFlashcard");

                        presenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
                        // The course id is reset to -1 before the view is told that the
                        // subscription succeeded.
                        presenter.obveNiaManager.get().setCourseId(-1L);
                        presenter.view.onFlashcardSubscribed();
                    } else {
                        // An empty session subscribes nothing and passes the flashcard id to the
                        // view instead.
                        presenter.view.onEmptySession(presenter.flashcardId);
                    }
                }
                return;
            }

            case 6: {
                MyVocabPresenterImpl presenter = (MyVocabPresenterImpl) target;
                List list = (List) value;

                // The word count passed to the view is simply the list size.
                presenter.view.showWords(list.size(), list);
                presenter.view.setTitle(presenter.context.getString(R.string.review_title));
                return;
            }

            case 7: {
                RatingPresenterImpl presenter = (RatingPresenterImpl) target;
                RatingSimpleModel model = (RatingSimpleModel) value;

                // The rating is shown only while a view is attached.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                RatingView ratingView = presenter.getView();
                if (ratingView != null) {
                    Intrinsics.checkNotNullExpressionValue(model, "rating");
                    ratingView.showRating(model);
                }
                return;
            }

            case 8: {
                ContentObveNiaPresenter presenter = (ContentObveNiaPresenter) target;
                ProgressResult result = (ProgressResult) value;

                AbstractDao entityDao = presenter.daoSession.get().getFuProgressDao();
                // planProgress holds the progress from before this result; the completion checks
                // below compare it with the new values.
                presenter.planProgress = presenter.planManager.getPrevProgress();
                FuProgress fuProgress = new FuProgress();
                // The result's first value is the learned share and its second the strength, as
                // CaptionMapper2 builds it.
                fuProgress.setLearned(result.accuracy);
                fuProgress.setStrength(result.progress);
                // Game mode type 1 ties the progress row to the content pk, and any other type
                // ties it to the flashcard pk.
                if (presenter.planConfig.gameMode.getGameModeType() == 1) {
                    fuProgress.setContent(presenter.content.getPk().intValue());
                } else {
                    fuProgress.setFlashcard(presenter.flashcard.getPk().intValue());
                }
                presenter.progress = fuProgress;

                // Both logs print the same values, since presenter.progress was just set to
                // fuProgress.
                Object[] loggedValues = {fuProgress.getLearned(), fuProgress.getStrength()};
                Logger2.debug(new StringBuilder("fuProgress =").append(loggedValues[0]).append("  ").append(loggedValues[1]).toString());
                Object[] savedValues = {presenter.progress.getLearned(), presenter.progress.getStrength()};
                Logger2.debug("newProgress =" + savedValues[0] + "  " + savedValues[1]);
                entityDao.insertOrReplace(fuProgress);
                if (presenter.planConfig.gameMode.getGameModeType() == 1) {
                    // Because && binds tighter than ||, the content is marked complete (watch
                    // status 3) in three cases, each with learned now at 100: there was no earlier
                    // progress; earlier learned was below 100, for example 80 rising to 100; or
                    // earlier learned and strength were both 100 and the new strength is below
                    // 100.
                    if (fuProgress.getLearned().floatValue() == 100.0f && presenter.planProgress == null || presenter.planProgress != null && fuProgress.getLearned().floatValue() == 100.0f && presenter.planProgress.getLearned() < 100.0f || (presenter.planProgress != null && fuProgress.getLearned().floatValue() == 100.0f && presenter.planProgress.getLearned() == 100.0f && presenter.planProgress.getStrength() == 100.0f && fuProgress.getStrength().floatValue() < 100.0f)) {
                        AbstractDao statusDao = presenter.daoSession.get().getFuContentStatusDao();
                        FuContentStatus fuContentStatus = (FuContentStatus) statusDao.load(presenter.itemId);
                        fuContentStatus.setWatchStatus(3);

                        statusDao.update(fuContentStatus);

                        // The status change is also recorded as an offline connection for the
                        // status pk.
                        presenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(OfflineConnectionFactory.createForContentStatus(fuContentStatus.getPk()));
                    } else {
                        // Otherwise the content is marked complete when strength reaches 100:
                        // earlier learned was 100 with strength below 100, and now both are 100.
                        boolean strengthCompleted = presenter.planProgress != null && fuProgress.getLearned().floatValue() == 100.0f && fuProgress.getStrength().floatValue() == 100.0f && presenter.planProgress.getLearned() == 100.0f && presenter.planProgress.getStrength() < 100.0f;
                        if (strengthCompleted) {
                            AbstractDao completedStatusDao = presenter.daoSession.get().getFuContentStatusDao();
                            FuContentStatus completedStatus = (FuContentStatus) completedStatusDao.load(presenter.itemId);
                            completedStatus.setWatchStatus(3);

                            completedStatusDao.update(completedStatus);

                            presenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(OfflineConnectionFactory.createForContentStatus(completedStatus.getPk()));
                        }
                    }
                }
                // All view output below is skipped once the view is detached.
                ObveNiaView2 obveNiaView = presenter.view;
                if (obveNiaView != null) {
                    Context context = obveNiaView.getContext();
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_light_green);
                    // Levels 2 and 3 show strength on an orange or dark green bar, and any other
                    // level shows accuracy on the light green bar. For example, level 2 with
                    // accuracy 100 and progress 40 shows 40 in orange.
                    int stage = result.level;
                    float shownProgress;
                    if (stage == 2) {
                        shownProgress = result.progress;
                        drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_orange);
                    } else if (stage == 3) {
                        shownProgress = result.progress;
                        drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
                    } else {
                        shownProgress = result.accuracy;
                    }
                    // Pending work overrides the level and shows a full dark green bar at 100.
                    if (presenter.hasPendingWork()) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
                        shownProgress = 100.0f;
                    }
                    if ("Flashcard".equals(presenter.mode)) {
                        ObveNiaView2 view = presenter.view;
                        if (view != null) {
                            // Flashcard mode shows 3 when accuracy and progress are both 100, 2
                            // when only accuracy is 100, and 1 otherwise.
                            if (result.accuracy == 100.0f) {
                                view.showCount(result.progress == 100.0f ? 3 : 2);
                            } else {
                                view.showCount(1);
                            }
                        } else if (view != null) {
                            view.showCount(1);
                        }
                    } else {
                        // Other modes score by the stored watch status: no status or 0 shows 2, 1
                        // shows 1, 2 or 3 shows 3, and any other value shows nothing. The stage is
                        // 3 while work is pending and the result level otherwise.
                        int scoreStage = presenter.hasPendingWork() ? 3 : result.level;
                        FuContentStatus contentStatus = presenter.daoSession.get().getFuContentStatusDao().load(presenter.itemId);
                        if (presenter.view != null) {
                            if (contentStatus != null && contentStatus.getWatchStatus() != null) {
                                int watchStatus = contentStatus.getWatchStatus();
                                if (watchStatus != 0) {
                                    if (watchStatus == 1) {
                                        presenter.view.showScore(1, scoreStage);
                                    } else if (watchStatus == 2 || watchStatus == 3) {
                                        presenter.view.showScore(3, scoreStage);
                                    }
                                } else {
                                    presenter.view.showScore(2, scoreStage);
                                }
                            } else {
                                presenter.view.showScore(2, scoreStage);
                            }
                        }
                    }
                    // The int cast truncates, so 87.9 shows as 87.
                    presenter.view.showIcon(drawable, (int) shownProgress);
                    // Completion is reported only when the session is complete and the network is
                    // available, and the subscription is added to the presenter's disposables.
                    if (presenter.isSessionComplete() && TextUtils2.isNetworkAvailable(presenter.view.getContext())) {
                        FContent content = presenter.content;
                        String contentId;
                        // The id comes from the content, else from the flashcard, else it is "0".
                        if (content != null) {
                            contentId = content.getPk().toString();
                        } else {
                            FuFlashcard flashcardItem = presenter.flashcard;
                            contentId = flashcardItem != null ? flashcardItem.getPk().toString() : "0";
                        }
                        String contentType;
                        if ("Flashcard".equals(presenter.mode)) {
                            contentType = "flashcard";
                        } else if ("My Vocab".equals(presenter.mode)) {
                            contentType = "vocabulary";
                        } else if ("Ready For Review".equals(presenter.mode)) {
                            contentType = "rfr";
                        } else {
                            contentType = "content";
                        }
                        // The first argument is 1 in Audio or Video mode and 0 in every other
                        // mode; the result is observed on the Android main thread.
                        presenter.disposables.add(presenter.apiService.reportCompletion(!"Audio".equals(presenter.mode) && !"Video".equals(presenter.mode) ? 0 : 1, contentId, contentType).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandler(presenter, 5), new com.google.cloud.speech.v1p1beta1.stub.c_2(2)));
                    }
                    String message;
                    // A daily goal of 0 or more points picks the complete or progress text by
                    // session completion. Without one, the complete text appears only when the
                    // presenter is not blocked and the session is complete; otherwise the empty
                    // string suppresses showText.
                    if (presenter.planManager.getDailyGoalPoints() >= 0) {
                        if (presenter.isSessionComplete()) {
                            message = presenter.view.getContext().getString(R.string.daily_goal_complete);
                        } else {
                            message = presenter.view.getContext().getString(R.string.daily_goal_progress);
                        }
                    } else if (!presenter.blocked && presenter.isSessionComplete()) {
                        message = presenter.view.getContext().getString(R.string.daily_goal_complete);
                    } else {
                        message = "";
                    }
                    if (!TextUtils.isEmpty(message)) {
                        presenter.view.showText(message);
                    }
                    FuProgress progress = presenter.progress;
                    if (progress != null) {
                        // A null learned or strength counts as 0, and values are truncated to
                        // ints; a learned value of 0 or less shows no notice.
                        int learnedValue = presenter.progress.getLearned() != null ? presenter.progress.getLearned().intValue() : 0;
                        int strengthValue = presenter.progress.getStrength() != null ? presenter.progress.getStrength().intValue() : 0;
                        if (learnedValue > 0) {
                            // Flashcard mode names the item with the flashcard string, and other
                            // modes use the lowercase mode name.
                            String itemName = "Flashcard".equals(presenter.mode) ? presenter.view.getContext().getString(R.string.flashcard) : presenter.mode.toLowerCase();
                            String notice;
                            // With both values at 100, the strength text is used if learned was
                            // already 100 before this result, else the learned text; the number
                            // shown stays 100.
                            if (learnedValue == 100 && strengthValue == 100) {
                                ObveNiaProgressModel planProgress = presenter.planProgress;
                                notice = planProgress != null && planProgress.getLearned() == 100.0f
                                        ? presenter.view.getContext().getString(R.string.percent_of_content_strength, itemName)
                                        : presenter.view.getContext().getString(R.string.percent_of_content_learned, itemName);
                            } else if (learnedValue == 100) {
                                // With only learned at 100, a repeat session shows strength
                                // instead: earlier learned 100, now learned 100 and strength 40
                                // shows 40 with the strength text.
                                if (presenter.planProgress != null && presenter.planProgress.getLearned() == 100.0f && strengthValue > 0) {
                                    notice = presenter.view.getContext().getString(R.string.percent_of_content_strength, itemName);
                                    learnedValue = strengthValue;
                                } else {
                                    notice = presenter.view.getContext().getString(R.string.percent_of_content_learned, itemName);
                                }
                            } else {
                                notice = presenter.view.getContext().getString(R.string.percent_of_content_learned, itemName);
                            }
                            presenter.view.showNotice(learnedValue, notice);
                        }
                    }
                }
                return;
            }

            case 9: {
                BrowsePresenter viewModel = (BrowseViewModel) target;
                PagedList listItems = (PagedList) value;

                // Rows reach the view only while it is attached.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(listItems, "listItems");
                ContentView view = viewModel.view;
                if (view != null) {
                    view.loadContent(listItems);
                }
                return;
            }

            case 10: {
                BrowsePresenter viewModel = (FlashcardBrowseViewModel) target;
                PagedList listItems = (PagedList) value;

                // Unlike kind 9, a missing view makes checkNotNull throw rather than being
                // skipped.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(listItems, "listItems");
                ContentView view = viewModel.view;
                Intrinsics.checkNotNull(view);
                view.loadContent(listItems);
                return;
            }

            case 11: {
                RecentPresenterImpl presenter = (RecentPresenterImpl) target;
                // The emitted flag is ignored; any emission hides the refresh indicator.
                Boolean ignored = (Boolean) value;

                Intrinsics.checkNotNullParameter(presenter, "this$0");
                RecentView view = presenter.view;
                if (view != null) {
                    view.hideRefreshing();
                }
                return;
            }

            case 12: {
                DrawerPresenterImpl presenter = (DrawerPresenterImpl) target;
                Boolean finished = (Boolean) value;

                presenter.view.onSyncFinished(finished);
                return;
            }

            case 13: {
                // The Chinese-characters screen's bus events: a server or version error shows its
                // message, loaded user data tells the view whether a daily goal is still needed.
                ObreFenPresenterImpl presenter = (ObreFenPresenterImpl) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.onBusEvent(value);
                return;
            }

            case 14: {
                SignEmailActivity activity = (SignEmailActivity) target;
                // The emitted flag enables or disables the root view, and a null flag fails
                // checkNotNull.
                Boolean chinese = (Boolean) value;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySignEmailBinding signEmailBinding = activity.binding;
                if (signEmailBinding != null) {
                    View view = signEmailBinding.getRoot();
                    Intrinsics.checkNotNull(chinese);
                    view.setEnabled(chinese);
                } else {
                    // Reading binding before it is set throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }

            case 15: {
                DefinitionRepository repository = (DefinitionRepository) target;
                DefinitionResponse response = (DefinitionResponse) value;

                repository.getClass();
                // A response that is not successful throws before anything is saved.
                if (!response.isSuccess()) {
                    throw new RuntimeException("Server error");
                }

                Logger2.info("saveToDatabase: start");

                // Definitions without examples write nothing. For the others, every example in
                // every group is mapped and tied to its definition id, and its words are selected
                // by the example id.
                if (response.getDefinitions() != null) {
                    for (DefinitionData data : response.getDefinitions()) {
                        if (data.getExamples().size() > 0) {
                            ArrayList examples = new ArrayList();
                            ArrayList audioIds = new ArrayList();
                            ArrayList words = new ArrayList();
                            Iterator<List<ExampleModel>> groups = data.getExamples().values().iterator();
                            while (groups.hasNext()) {
                                Iterator<ExampleModel> models = groups.next().iterator();
                                while (models.hasNext()) {
                                    ExampleModel exampleModel = models.next();
                                    FExample example = ExampleMapper.toExample(exampleModel);
                                    example.setDefinitionId((long) data.getDefinitionId());
                                    examples.add(example);
                                    // Only non-empty audio ids are collected, parsed as longs.
                                    if (!TextUtils.isEmpty(exampleModel.getAudioId())) {
                                        audioIds.add(Long.valueOf(exampleModel.getAudioId()));
                                    }
                                    words.addAll(WordMapper.selectByKey(exampleModel.getId(), exampleModel.getWordModelList()));
                                }
                            }

                            DaoSession daoSession = repository.daoProvider.get();
                            // Examples and words are written in separate transactions per
                            // definition, examples first.
                            daoSession.getFExampleDao().insertOrReplaceInTx(examples);
                            daoSession.getFWordDao().insertOrReplaceInTx(words);

                            // Collected audio ids go to the audio cleaner after the rows are
                            // written; with none, the cleaner is not called.
                            if (!audioIds.isEmpty()) {
                                Logger2.debug("Remove audios size examples - %s", audioIds.size());
                                repository.audioCleaner.removeUnusedAudio(audioIds);
                            }
                        }
                    }
                    Logger2.info("saveToDatabase: end");
                }
                return;
            }

            case 16: {
                WordLookupPresenter presenter = (WordLookupPresenter) target;
                FCaption caption = (FCaption) value;

                // Starts caption sync for the single content id this caption belongs to.
                presenter.captionSync.subscribeToCaptionSync(Collections.singletonList(caption.getContent().longValue()));
                return;
            }

            // Any kind outside 0 to 16 lands here, so the target must be an ObveNiaManager and the
            // value a session.
            default: {
                ((ObveNiaManager) this.target).applyCheatObveNia((ObveNiaSession) value);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // apply has its own numbering, and its kinds are unrelated to those in accept.
        switch (this.kind) {
            case 0:
                // Looks up the daily goal points for the emitted date.
                return ((ContentPresenter) this.target).progressRepo.getPointsForDate((DateTime) value);
            case 1:
                app.content.ContentPresenter contentPresenter = (app.content.ContentPresenter) this.target;
                List list = (List) value;
                // Loads stored progress for the emitted list.
                return contentPresenter.progressRepository.loadProgressFromDb(list);
            case 2:
                app.callbacks3.ContentPresenter presenter = (app.callbacks3.ContentPresenter) this.target;
                Boolean it = (Boolean) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The playlist store of this generation; its no-argument fetch is the playlist sync.
                com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor lessonStore = presenter.contentRepository;
                Intrinsics.checkNotNull(lessonStore);
                // Returns the sync call's result for the stream to continue with; a null store
                // fails checkNotNull.
                return lessonStore.syncPlaylists();
            case 3:
                // Kinds 3 and 4 both count progress for the given ids, each through a different
                // repository.
                return ((FlashcardPresenter) this.target).repository.countProgressByIds((List) value);
            case 4:
                return ((MyVocabPresenterImpl) this.target).userSettings.countProgressByIds((List) value);
            case 5:
                YoutubePresenterImpl playlist = (YoutubePresenterImpl) this.target;
                List captions = (List) value;
                // When checkUnAvailability is true, only the first caption is emitted, so 5
                // captions yield 1; an empty list passes through unchanged. Emission runs on the
                // io scheduler.
                return Observable.fromIterable(playlist.checkUnAvailability() && captions.size() > 0 ? captions.subList(0, 1) : captions).subscribeOn(Schedulers.io());
            case 6:
                return DefinitionStateBuilder.fetchReadyForReviewCaptions((DefinitionStateBuilder) this.target, (FDefinition) value);
            default:
                // Any kind from 7 up, or below 0, loads definitions for the given ids.
                return ((FakeDefinitionBuilder) this.target).loadDefinitionsByIds((List) value);
        }
    }
}
