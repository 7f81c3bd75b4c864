/*
 * Drives the screen shown after a learning session for one content item or flashcard set. loadData
 * is the entry point: it loads the item, stores its game mode in the shared config, reads the
 * session's answers to show accuracy, and starts a background progress calculation. When that
 * result arrives on the main thread, it is written to the database and compared with the manager's
 * previous progress snapshot; that comparison sets the headline text, progress bar, learning
 * state, button title and stored watch status. processContinueLearning later uses the same
 * comparison to open the daily goal, the content-complete screen or another session.
 * saveObveNiaSessionProgress stores session progress, audio ids and course id in SharedHelper so
 * later reads can fall back on them when the manager no longer has a session.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerLearnModeComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.mapping.OfflineDataMapper;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.ui.learn.end_of_session.model.EndOfSessionMapper;
import com.galvenor.fluentu.ui.learn_progress.ContentProgress;
import com.galvenor.fluentu.ui.learn_progress.ILearnProgressUtil;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.ObveNiaProgressModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.rxbus.AndroidDisposable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.ProgressChangedEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * A view must be bound before loadData, goNext or processContinueLearning, because they
 * dereference it without a null check. Every Rx subscription goes into androidDisposable and ends
 * in unbindView.
 */
public final class EndOfSessionPresenterImpl implements EndOfSessionPresenter {

    /**
     * Resolved on the first get() call. All DAO reads and writes go through this session.
     */
    @Inject Lazy<DaoSession> daoSession;
    @Inject SharedHelper sharedHelper;
    @Inject RestClient restClient;
    @Inject RxBus rxBus;
    @Inject EventsInteractor eventsInteractor;
    /**
     * Shared with the session manager. loadData writes gameMode here, and buildLearnProgress reads
     * its type to decide whether the new progress row belongs to content or to a flashcard.
     */
    @Inject ObveNiaConfig obveNiaConfig;

    @Inject ILearnProgressUtil learnProgressUtil;
    @Inject IAnaliticManager analiticManager;


    private EndOfSessionView view;
    /**
     * Set by loadData. It is compared case-sensitively against labels such as "Flashcard", "Audio"
     * and "Video", and it is lowercased for the percent text.
     */
    private String contentType;
    private long contentID;
    /**
     * Stays false until the continue-learning check in checkContinueLearningState emits.
     */
    private boolean isContentAlreadyKnow;

    /**
     * Previous progress taken from the manager when the new progress arrives. It is null before
     * then, so every transition check returns false until it is set.
     */
    private ObveNiaProgressModel obveNiaProgressModel;
    /**
     * Progress built from the latest calculation. It is saved to the database and compared with
     * obveNiaProgressModel.
     */
    private FuProgress newProgress;
    private AndroidDisposable androidDisposable = new AndroidDisposable();
    private ObveNiaManager obveNiaManager;
    /**
     * Loaded only for non-flashcard sessions, so it stays null for flashcards. fuFlashcard is the
     * reverse.
     */
    private FContent content;

    /**
     * Created lazily by initGson on the first save or restore.
     */
    private Gson gson;

    /**
     * Set by loadProgressForContent. continueLearning reads it to decide whether the next session
     * excludes review items.
     */
    private ContentProgress lastProgress;
    private FuFlashcard fuFlashcard;

    @Override
    public boolean isContentAlreadyKnow() {
        return isContentAlreadyKnow;
    }

    public EndOfSessionPresenterImpl(ObveNiaManager obveNiaManager) {
        this.obveNiaManager = obveNiaManager;

        // Injection must run before initBus, because initBus reads rxBus, which is null until
        // Dagger fills it.
        DaggerLearnModeComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        initBus();
    }

    /**
     * Subscribes to the app bus on the main thread and reacts only to NetworkErrorModel, by
     * showing the generic server error if a view is bound. Every other event type is ignored.
     */
    private void initBus(){
        androidDisposable.add(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof NetworkErrorModel) {
                        if (view != null) {
                            view.showError(view.provideContext().getString(R.string.server_error));
                        }
                    }
                }));
    }

    @Override
    public boolean checkContentComplete() {
        // "Complete" means one of two transitions since the previous progress snapshot. Both are
        // false until buildLearnProgress has set newProgress and obveNiaProgressModel.
        return  checkIfContentChangedToLearned(newProgress, obveNiaProgressModel)
                ||checkIfContentChangedFromRfrToLearned(newProgress,obveNiaProgressModel);
    }

    @Override
    public ObveNiaProgressModel getPrevProgress() {
        return obveNiaProgressModel;
    }

    @Override
    public FuProgress getNewProgress() {
        return newProgress;
    }

    /**
     * Builds the next session on an IO thread and tells the view to start the game when it is
     * ready. The mode is chosen the same way as in loadData: type 2 for flashcards, 1 for content
     * with featured words, and 5 otherwise, including when content is null.
     */
    private void continueLearning() {
        view.showProgressBuildingObveNia();
        GameMode gameMode;

        if ("Flashcard".equals(contentType)) {
            gameMode = new GameMode(2, contentID);
        } else {

            if (content != null && content.getFeaturedWords() > 0) {
                gameMode = new GameMode(1, contentID);
            } else {
                gameMode = new GameMode(5, contentID);
            }
        }

        // The session is marked offline whenever the device has no connection at this moment.
        gameMode.setOffline(!Utils.checkConnection(view.provideContext()));
        // With no progress loaded yet this is true. Otherwise it depends on the learned value:
        // learned 80 gives true, learned 100 gives false.
        gameMode.withoutRFR = lastProgress != null ? lastProgress.getLearnedValue() < 100 : true;
        Observable<ObveNiaSession> obveNiaSessionObservable = obveNiaManager.buildNextObveNia(gameMode);

        androidDisposable.add(obveNiaSessionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obveNiaSession -> {

                    if (view != null) {
                        view.startGame();
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);
                    if (view != null) {
                        // A missing host gives the not-available-offline message. Any other error
                        // gives the server error, except an HttpException that Utils reports as an
                        // expired access or refresh token, which shows nothing.
                        if (throwable instanceof UnknownHostException) {
                            view.showError(view.provideContext().getString(R.string.not_available_offline));
                        } else if (!(throwable instanceof HttpException)
                                || !Utils.isAccessOrRefreshTokenExpired(throwable)) {
                            view.showError(view.provideContext().getString(R.string.server_error));
                        }
                    }
                }));
    }

    @Override
    public long checkIsCourse() {
        long course = obveNiaManager.getCourseId();

        // A course id of -1 means the manager has none, so the course id saved by
        // saveObveNiaSessionProgress is used instead.
        return course == -1 ? sharedHelper.getSavedCourseId() : course;
    }

    private boolean isAudio() {
        // Compares the loaded content's own type string, lowercase "audio", not the contentType
        // field. It returns false for flashcard sessions because content is null there.
        return content != null && content.getContentType().equals("audio");
    }

    private boolean isVideo() {
        return content != null && content.getContentType().equals("video");
    }

    @Override
    public void bindView(EndOfSessionView view) {
        // Subscribes to the bus again, so network errors keep reaching the newly bound view.
        this.view = view;
        initBus();
    }

    @Override
    public void unbindView() {
        // Disposing drops any pending progress, continue-learning or analytics results, so none of
        // them is delivered after the view is cleared.
        androidDisposable.dispose();
        view = null;
    }

    @Override
    public void onDestroy() {
        // Sends any analytics events still buffered by the manager.
        analiticManager.flushEvents();
    }

    /**
     * Sets the continue button title using the same branches as processContinueLearning. With a
     * daily goal (points of 0 or more), the title is "check content status" when complete and
     * "check earned points" otherwise. Without a goal, only unknown content that was just
     * completed gets "check content status".
     */
    private void updateContinueText(){
        String newButtonText = "";
            if(obveNiaManager.getDailyGoalPoints() >= 0){
                if(checkContentComplete()){
                    newButtonText = view.provideContext().getString(R.string.check_content_status);
                }else{
                    newButtonText = view.provideContext().getString(R.string.check_earned_points);
                }
            }else if(!isContentAlreadyKnow()&&checkContentComplete()){
                newButtonText = view.provideContext().getString(R.string.check_content_status);
            }

        // An empty string means no branch matched, so the view keeps its current title.
        if(!TextUtils.isEmpty(newButtonText)) {
            view.changeButtonTitle(newButtonText);
        }
    }

    @Override
    public long getContentId() {
        return contentID;
    }

    @Override
    public void goNext() {
        // Audio opens the listener with the session's audio ids, and video opens the player.
        // Flashcards and any other content type do nothing.
        if (isAudio()) {
            view.listenAudio(getAudioIds());
        } else if (isVideo()) {
            view.watchVideo();
        }
    }

    private String getAudioIds() {

        // The manager's ids come first. If they are empty, the ids last stored by
        // saveObveNiaSessionProgress are used.
        String ids = obveNiaManager.getAudioIds();
        if (TextUtils.isEmpty(ids)) {
            ids = sharedHelper.getSavedAudioIds();
        }

        return ids;
    }

    /**
     * Asks the progress utility whether more learning is possible for this item, using the same
     * three-way split as buildLearnProgress. The non-flashcard path unboxes content's
     * featured-word count, so content must already be loaded by loadData.
     */
    private void checkContinueLearningState() {
        Observable<Boolean> observable = null;
        if ("Flashcard".equals(contentType)) {
            observable = learnProgressUtil.flashcardContinueLearningObservable(contentID);
        } else {
            if (content.getFeaturedWords() > 0) {
                observable = learnProgressUtil.contentContinueLearningObservable(sharedHelper.getUserActiveId(), contentID, obveNiaConfig.allowCaptionQuestions);
            } else {
                observable = learnProgressUtil.contentVocabContinueLearningObservable(sharedHelper.getUserActiveId(), contentID);
            }
        }

        if (observable != null) {
            androidDisposable.add(observable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(continueLearning -> {
                        // An emission of false means nothing is left to learn. For example, false
                        // marks the content as already known and disables the continue button.
                        // Errors are only logged and leave the flag false.
                        isContentAlreadyKnow = !continueLearning;
                        if (isContentAlreadyKnow) {
                            view.disableContinueLerning();
                        }
                    }, e -> {
                        Timber.e(e);
                        e.printStackTrace();
                    }));
        }
    }

    /**
     * Calculates fresh progress on a computation thread. Non-flashcard items pass whether the
     * user's language is not English. The result is then handled on the main thread, where it
     * drives every step that depends on progress.
     */
    private void buildLearnProgress(int accuracy ,boolean promoteTypingEnable) {

        Observable<ContentProgress> observable;
        if ("Flashcard".equals(contentType)) {
            observable=learnProgressUtil.buildFlashcardProgress(getContentId());
        } else {
            if (content.getFeaturedWords() != null && content.getFeaturedWords() > 0) {
                observable=learnProgressUtil.buildContentProgress(getContentId(),
                        !LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage()));
            } else {
                observable=learnProgressUtil.buildAddedVocabContentProgress(sharedHelper.getUserActiveId(), getContentId(),
                        !LanguageUtils.isEnglishLocale(sharedHelper.getUserLanguage()));
            }

        }

        androidDisposable.add(observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    FuProgressDao progressDao = daoSession.get().getFuProgressDao();
                    // The previous snapshot is read only now, just before newProgress is set, so
                    // that both sides of the transition checks come from the same moment.
                    obveNiaProgressModel = obveNiaManager.getPrevProgress();
                    FuProgress fuProgress = new FuProgress();
                    fuProgress.setLearned(progress.getLearnedValue());
                    fuProgress.setStrength(progress.getStrengthValue());

                    // Types 1 and 5 are the content modes set in loadData. Any other type is the
                    // flashcard mode, where fuFlashcard is the loaded row.
                    if (obveNiaConfig.gameMode.getGameModeType() == 1 ||
                            obveNiaConfig.gameMode.getGameModeType() == 5) {
                        fuProgress.setContent(content.getPk().intValue());
                    } else {
                        fuProgress.setFlashcard(fuFlashcard.getPk().intValue());
                    }
                    // newProgress is assigned before the database write and before
                    // checkContentComplete, isCompletedStateSkipped and checkPercentOfLearning
                    // read it.
                    newProgress = fuProgress;

                    Timber.d("fuProgress =" + fuProgress.getLearned() + "  " + fuProgress.getStrength());
                    Timber.d("newProgress =" + newProgress.getLearned() + "  " + newProgress.getStrength());
                    progressDao.insertOrReplace(fuProgress);
                    // Only content sessions change the stored watch status. Flashcards have no
                    // content status row.
                    if ((obveNiaConfig.gameMode.getGameModeType() == 1 ||
                            obveNiaConfig.gameMode.getGameModeType() == 5)) {
                        updateVideoState(fuProgress);
                    }

                    // With no view bound, the progress is still saved to the database, but the
                    // texts, the completion event and ProgressChangedEvent are skipped.
                    if (view != null) {
                        // Completed content always gets the checkmark animation, with text chosen
                        // by accuracy band. For example, 95 gives excellent, 85 gives great job,
                        // 55 gives good effort and 30 gives keep going. An accuracy of -1 leaves
                        // the text empty and the resource at -1.
                        if(checkContentComplete()){
                            sendContentLearnedMixPanelEvent();
                            String accuracyDescription = "";
                            int emotionRes = -1;
                            if (accuracy >= 90) {
                                accuracyDescription = view.provideContext().getString(R.string.excellent_w);
                                emotionRes = R.raw.checkmark;
                            } else if (accuracy >= 70) {
                                accuracyDescription = view.provideContext().getString(R.string.great_job);
                                emotionRes = R.raw.checkmark;
                            } else if (accuracy >= 50) {
                                accuracyDescription = view.provideContext().getString(R.string.good_effort);
                                emotionRes = R.raw.checkmark;
                            } else if (accuracy != -1) {
                                accuracyDescription = view.provideContext().getString(R.string.keep_going);
                                emotionRes = R.raw.checkmark;
                            }
                            view.updateAccuracyDescription(accuracyDescription, emotionRes);
                        }else{
                            // Without completion, both the text and the animation follow the band.
                            // For example, 92 gives high_acc, 75 gives good_acc, 55 gives
                            // middle_acc and 20 gives low_acc, while -1 again leaves both empty.
                            String accuracyDescription = "";
                            int emotionRes = -1;
                            if (accuracy >= 90) {
                                accuracyDescription = view.provideContext().getString(R.string.impr_progress);
                                emotionRes = R.raw.high_acc;
                            } else if (accuracy >= 70) {
                                accuracyDescription = view.provideContext().getString(R.string.well_done_j);
                                emotionRes = R.raw.good_acc;
                            } else if (accuracy >= 50) {
                                accuracyDescription = view.provideContext().getString(R.string.on_track);
                                emotionRes = R.raw.middle_acc;
                            } else if (accuracy != -1) {
                                accuracyDescription = view.provideContext().getString(R.string.stay_determined);
                                emotionRes = R.raw.low_acc;
                            }
                            view.updateAccuracyDescription(accuracyDescription, emotionRes);
                        }

                        // loadProgressForContent must run here, after newProgress is set, because
                        // it reads isCompletedStateSkipped. The bus event then lets other
                        // listeners refresh their progress.
                        loadProgressForContent(progress);
                        updateContinueText();
                        checkPercentOfLearning();
                        rxBus.send(new ProgressChangedEvent());
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    view.showError("Calculate progress error");
                }));
    }

    /**
     * Maps the stored watch status to the view's learning state: 0 gives 2, 1 gives 1, and 2 or 3
     * give 3. A missing row or a null status also gives 2. Any other value calls nothing, and
     * status is passed through unchanged.
     */
    private void checkContentLearningStates(int status) {

        FuContentStatus fuContentStatus = daoSession.get().getFuContentStatusDao().load(contentID);

        if (view != null) {
            if (fuContentStatus != null && fuContentStatus.getWatchStatus() != null) {


                switch (fuContentStatus.getWatchStatus()) {
                    case 0:
                        view.updateLearningState(2, status);
                        break;
                    case 1:
                        view.updateLearningState(1, status);
                        break;
                    case 2:
                    case 3:
                        view.updateLearningState(3, status);
                        break;
                }
            } else {
                view.updateLearningState(2, status);
            }
        }
    }

    /**
     * A flashcard set is shown as state 3 at 100 learned and 100 strength, and as state 2 at 100
     * learned with lower strength, for example 100/60. Any lower learned value, or null progress,
     * gives state 1.
     */
    private void checkFlashcardLearningStates(ContentProgress progress) {
        if (progress != null && view != null) {
            if (progress.getLearnedValue() == 100) {
                if (progress.getStrengthValue() == 100) {
                    view.updateFlashcardLearningState(3);
                } else {
                    view.updateFlashcardLearningState(2);
                }
            } else {
                view.updateFlashcardLearningState(1);
            }
        } else {
            if (view != null) {
                view.updateFlashcardLearningState(1);
            }
        }
    }

    /**
     * Called only when buildLearnProgress finds the content complete, and only when online. The id
     * is the content key, then the flashcard key, and "0" if neither is loaded. The response is
     * ignored and errors are only logged.
     */
    private void sendContentLearnedMixPanelEvent() {
        if (Utils.checkConnection(view.provideContext())) {
            String id = "0";


            if (content != null) {
                id = content.getPk().toString();
            } else if (fuFlashcard != null) {
                id = fuFlashcard.getPk().toString();
            }


            String type = "content";
            // Type labels come from contentType. For example, "Video" keeps the type "content" but
            // sets videoOrAudio to 1.
            if ("Flashcard".equals(contentType)) {
                type = "flashcard";
            } else if ("My Vocab".equals(contentType)) {
                type = "vocabulary";
            } else if ("Ready For Review".equals(contentType)) {

                type = "rfr";
            }
            int videoOrAudio = 0;

            if ("Audio".equals(contentType) ||
                    "Video".equals(contentType)) {

                videoOrAudio = 1;
            }

            androidDisposable.add(eventsInteractor.getTrackLearnedEventObservable(id, type, videoOrAudio)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response ->
                    {

                    }, throwable -> {

                        throwable.printStackTrace();
                        Timber.e(throwable);
                    }));
        }
    }

    /**
     * Sends the watched event with the label "Learned" once per loadData, whatever the progress
     * result is. It uses the same id and type rules as the learned event, plus the context and the
     * redirected-by-link flag.
     */
    private void sendContentLearningMixPanelEvent() {

        if (Utils.checkConnection(view.provideContext())) {
            String id = "0";


            if (content != null) {
                id = content.getPk().toString();
            } else if (fuFlashcard != null) {
                id = fuFlashcard.getPk().toString();
            }

            String type = "content";
            if ("Flashcard".equals(contentType)) {
                type = "flashcard";
            } else if ("My Vocab".equals(contentType)) {
                type = "vocabulary";
            } else if ("Ready For Review".equals(contentType)) {
                type = "rfr";
            }
            int videoOrAudio = 0;

            if ("Audio".equals(contentType) ||
                    "Video".equals(contentType)) {
                videoOrAudio = 1;
            }

            androidDisposable.add(eventsInteractor.getTrackWatchedEventObservable(view.provideContext(), id, "Learned", type, videoOrAudio, sharedHelper.redirectedByLink())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response ->
                    {

                    }, throwable -> {
                        throwable.printStackTrace();
                        Timber.e(throwable);
                    }));
        }
    }

    /**
     * Sets the content's watch status to 3 and records an offline connection row for it on certain
     * transitions: learned reaching 100 with no previous snapshot, learned rising from below 100
     * to 100, a drop into review, or a rise from review back to full strength. The status row is
     * loaded by contentID and must exist.
     */
    private void updateVideoState(FuProgress newProgress) {

        if ((newProgress.getLearned() == 100 && obveNiaProgressModel == null) ||
                (obveNiaProgressModel != null && (newProgress.getLearned() == 100 && obveNiaProgressModel.getLearned() < 100 ||
                        checkIfContentChangedToRfr(newProgress, obveNiaProgressModel)))) {
            FuContentStatusDao contentStatusDao = daoSession.get().getFuContentStatusDao();
            FuContentStatus contentStatus = contentStatusDao.load(getContentId());
            contentStatus.setWatchStatus(3);
            contentStatusDao.update(contentStatus);

            FuOfflineConnection offlineConnection = OfflineDataMapper.createForContentStatus(contentStatus.getPk());
            daoSession.get().getFuOfflineConnectionDao().insertOrReplace(offlineConnection);
        } else if (newProgress.getLearned() == 100 && newProgress.getStrength() == 100) {
            if (obveNiaProgressModel != null && obveNiaProgressModel.getLearned() == 100 && obveNiaProgressModel.getStrength() < 100) {
                FuContentStatusDao contentStatusDao = daoSession.get().getFuContentStatusDao();
                FuContentStatus contentStatus = contentStatusDao.load(getContentId());
                contentStatus.setWatchStatus(3);
                contentStatusDao.update(contentStatus);
                FuOfflineConnection offlineConnection = OfflineDataMapper.createForContentStatus(contentStatus.getPk());
                daoSession.get().getFuOfflineConnectionDao().insertOrReplace(offlineConnection);
            }
        }
    }

    /**
     * True when learned stays at 100 and strength falls from 100. For example, an old 100/100 with
     * a new 100/70 gives true. A null on either side gives false.
     */
    private boolean checkIfContentChangedToRfr(FuProgress newProgress, ObveNiaProgressModel oldProgress) {
        return oldProgress != null
                && newProgress != null
                && newProgress.getLearned() == 100 && oldProgress.getLearned() == 100
                && oldProgress.getStrength() == 100 && newProgress.getStrength() < 100;
    }

    /**
     * True only when learned crosses into 100. For example, an old 90 with a new 100 gives true,
     * while an old 100 with a new 100 gives false.
     */
    private boolean checkIfContentChangedToLearned(FuProgress newProgress, ObveNiaProgressModel oldProgress) {
        return oldProgress != null
                && newProgress != null
                && newProgress.getLearned() == 100 && oldProgress.getLearned() < 100;
    }
    /**
     * True when learned stays at 100 and strength rises to 100. For example, an old 100/60 with a
     * new 100/100 gives true.
     */
    private boolean checkIfContentChangedFromRfrToLearned(FuProgress newProgress, ObveNiaProgressModel oldProgress) {
        return oldProgress != null
                && newProgress != null
                && newProgress.getLearned() == 100 && oldProgress.getLearned() == 100
                && newProgress.getStrength() == 100 && oldProgress.getStrength() < 100;
    }
    /**
     * Learned jumped to 100 in this session while strength is still below 100. For example, an old
     * 70 with a new 100/40 gives true. loadProgressForContent then shows a full dark-green bar and
     * state 3.
     */
    @Override
    public boolean isCompletedStateSkipped() {
        return obveNiaProgressModel != null &&
                newProgress != null &&
                obveNiaProgressModel.getLearned() < 100 &&
                newProgress.getLearned() == 100 &&
                newProgress.getStrength() < 100;
    }

    /**
     * Null learned or strength values count as 0, and nothing is shown while learned is 0. The
     * label is the flashcard-set string for flashcards, otherwise the lowercased contentType, so
     * contentType must be set.
     */
    private void checkPercentOfLearning() {

        if (newProgress != null) {
            int learned = 0;
            int strength = 0;
            if (newProgress.getLearned() != null) {
                learned = newProgress.getLearned().intValue();
            }

            if (newProgress.getStrength() != null) {
                strength = newProgress.getStrength().intValue();
            }

            if (learned > 0) {
                String type;

                if ("Flashcard".equals(contentType)) {
                    type = view.provideContext().getString(R.string.flashcard_set);
                } else {
                    type = contentType.toLowerCase();
                }
                String text;
                if (learned == 100 && strength == 100) {
                    if (obveNiaProgressModel != null &&  obveNiaProgressModel.getLearned() == 100) {
                        //from rfr to learned
                        text = view.provideContext().getString(R.string.percent_of_content_strength, type);
                    }else{
                        text = view.provideContext().getString(R.string.percent_of_content_learned, type);
                    }
                } else if (learned == 100) {
                    if (obveNiaProgressModel != null &&
                            obveNiaProgressModel.getLearned() == 100 &&
                            strength > 0) {
                        text = view.provideContext().getString(R.string.percent_of_content_strength, type);
                        learned = strength;
                    } else {
                        text = view.provideContext().getString(R.string.percent_of_content_learned, type);
                    }
                } else {
                    // Partial learning shows the learned percent. For example, learned 60 shows 60
                    // with the learned text.
                    text = view.provideContext().getString(R.string.percent_of_content_learned, type);
                }
                view.setPercentOfLearn(learned, text);
            }
        }
    }

    @Override
    public void loadData(String type, long contentId) {
        contentType = type;
        contentID = contentId;

        GameMode gameMode;
        if ("Flashcard".equals(contentType)) {
            fuFlashcard = daoSession.get().getFuFlashcardDao().load(contentID);
            view.bindDataToField(EndOfSessionMapper.mapToViewModel(fuFlashcard));
            gameMode = new GameMode(2, contentID);
        } else {
            content = daoSession.get().getFContentDao().load(contentID);
            view.bindDataToField(EndOfSessionMapper.mapToViewModel(content));
            if (content.getFeaturedWords() > 0) {
                gameMode = new GameMode(1, contentID);
            } else {
                gameMode = new GameMode(5, contentID);
            }
        }

        // buildLearnProgress reads this game mode type later to decide which key to store on the
        // new progress row.
        obveNiaConfig.gameMode = gameMode;
        SessionProgress progress = getSessionProgress();

        // A value of -1 means no question was answered. buildLearnProgress then shows no accuracy
        // text.
        int accuracy = -1;
        boolean promotedTypingQuestion =false;
        if (progress != null) {
            // typing is promoted unless it is already enabled or was promoted more than once
            promotedTypingQuestion = true;
            int userActiveId = sharedHelper.getUserActiveId();
            FUser fUser = daoSession.get().getFUserDao().load((long) userActiveId);
            if (fUser != null) {
                if(sharedHelper.isTypingQuestion1LearnEnabled(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage())
                        || sharedHelper.isTypingQuestion2LearnEnabled(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage())
                        || sharedHelper.isTypingQuestion1ReviewEnabled(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage())
                        || sharedHelper.isTypingQuestion2ReviewEnabled(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage())){
                    promotedTypingQuestion = false;
                }else{
                    // A promotion count of 0 or 1 keeps the promotion. For example, a count of 2
                    // stops it. If the user row is missing, the promotion stays true.
                    promotedTypingQuestion = !(sharedHelper.getTypingPromotedCount(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage()) > 1);
                }
            }
            // Answers of 7 correct out of 10 give 0.7 × 100 = 70. Answers of 2 correct out of 3
            // give 66.67, which rounds to 67. Zero correct with some incorrect answers gives 0.
            if (progress.getCorrect() != 0 || progress.getIncorrect() != 0) {


                accuracy = Math.round(((progress.getCorrect() * 1.0f) / progress.getQuestionsCount() * 1.0f) * 100);

            }

            view.setAccuracy(progress.getCorrect(), progress.getQuestionsCount(),
                    progress.getIncorrect(), progress.getCorrectW(), progress.getCorrectC(),promotedTypingQuestion);


        }
        // If no session progress was found, getSessionProgress has already asked the view to go
        // back to browse, but the progress build still runs with an accuracy of -1.
        buildLearnProgress(accuracy, promotedTypingQuestion);

        checkContinueLearningState();
        sendContentLearningMixPanelEvent();

    }

    /**
     * Uses the manager's last session first and the saved progress JSON second. When both are
     * missing, it asks the view to go back to browse and returns null. getAccuracy calls this too,
     * so it can trigger that same navigation.
     */
    private SessionProgress getSessionProgress() {
        ObveNiaSession session = obveNiaManager.getLastObveNia();
        SessionProgress progress;
        if (session == null) {
            progress = getSavedObveNiaSessionProgress();
            if (progress == null) {
                view.backToBrowse();
            }
        } else {
            progress = session.getSessionProgress();
        }

        return progress;
    }

    /**
     * Stores the progress for continueLearning, then chooses the bar. Status 2 gives orange with
     * strength, status 3 gives dark green with strength, and anything else gives light green with
     * learned. Null progress gives light green at 0. A skipped completed state overrides this with
     * dark green at 100.
     */
    private void loadProgressForContent(ContentProgress progress) {

        lastProgress = progress;
        Context context = view.provideContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_light_green);
        float learned = 0;

        if (progress != null) {
            if (progress.getStatus() == 2) {
                drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_orange);
                learned = progress.getStrengthValue();
            } else if (progress.getStatus() == 3) {
                drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
                learned = progress.getStrengthValue();
            } else {
                learned = progress.getLearnedValue();
            }
        }
        if (isCompletedStateSkipped()) {
            drawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_dark_green);
            learned = 100;
        }

        if ("Flashcard".equals(contentType)) {
            checkFlashcardLearningStates(progress);
        } else {
            int state = 1;
            if (isCompletedStateSkipped()) {
                state = 3;
            } else {
                // For content, the state is 3 when completion was skipped, otherwise the progress
                // status, or 1 when there is no progress.
                state = progress != null ? progress.getStatus() : 1;
            }
            checkContentLearningStates(state);
        }

        // The first value is the bar amount chosen above. The raw learned and strength values are
        // sent as well, truncated to int, so 45.6 becomes 45.
        view.showLearningProgress(drawable, (int) (learned), progress != null ? (int) progress.getLearnedValue() : 0,
                progress != null ? (int) progress.getStrengthValue() : 0);
    }

    @Override
    public void saveObveNiaSessionProgress() {
        if (gson == null) {
            initGson();
        }
        ObveNiaSession session = obveNiaManager.getLastObveNia();
        if (session == null) {
            if (getSavedObveNiaSessionProgress() == null) {
                session = getSavedObveNia();
                if (session == null) {
                    // No session exists anywhere, so the method returns before the audio ids and
                    // course id are saved.
                    view.backToBrowse();
                    return;
                } else {
                    obveNiaManager.setObveNia(session);
                    sharedHelper.saveObveNiaSessionProgress(gson.toJson(session.getSessionProgress()));
                }
            }
        } else {
            sharedHelper.saveObveNiaSessionProgress(gson.toJson(session.getSessionProgress()));
        }

        String ids = obveNiaManager.getAudioIds();
        // Empty ids do not overwrite ids saved earlier, so getAudioIds can still fall back on
        // them.
        if (!TextUtils.isEmpty(ids)) {

            sharedHelper.saveAudioIds(ids);
        }

        // Any negative course id is stored as -1. For example, -5 is saved as -1.
        long courseId = obveNiaManager.getCourseId();
        if (courseId > -1) {
            sharedHelper.saveCourseId(courseId);
        } else {
            sharedHelper.saveCourseId(-1);
        }
    }

    @Override
    public void processContinueLearning() {
        int dailyGoalPoints = obveNiaManager.getDailyGoalPoints();
        // With an active daily goal, the goal screen is shown instead of starting another session.
        // Content this session completed shows its content-complete screen first (the button's
        // "check content status"), with the session's audio ids, course, points and accuracy.
        if (dailyGoalPoints >= 0) {
            if (checkContentComplete()) {
                view.startContentComplete(isAudio() ? getAudioIds() : null, checkIsCourse(), dailyGoalPoints, getAccuracy());
            } else {
                view.showDailyGoal(dailyGoalPoints, getAccuracy());
            }
        } else {
            // Without a daily goal, content already known only gets a message. Completed content
            // opens the content-complete screen with -1 as its points, and anything else starts
            // the next session.
            if (!isContentAlreadyKnow()) {
                if (checkContentComplete()) {
                    view.startContentComplete(isAudio() ? getAudioIds() : null, checkIsCourse(), dailyGoalPoints, getAccuracy());
                } else {
                    continueLearning();
                }
            } else {
                view.showMessage(view.provideContext().getString(R.string.dialog_message_content_already_know));
            }
        }
    }

    @Override
    public void laterTypingQuestion() {
        int userActiveId = sharedHelper.getUserActiveId();
        FUser fUser = daoSession.get().getFUserDao().load((long) userActiveId);
        if (fUser != null) {
            sharedHelper.saveTypingQuestionPromoted(userActiveId, fUser.getLanguageLevel(), sharedHelper.getUserLanguage());
        }
    }
    @Override
    public void startTypingQuestion() {
        FUser fUser = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        if (fUser != null) {
                sharedHelper.setTypingQuestion1Learn(true, sharedHelper.getUserActiveId(),fUser.getLanguageLevel(), sharedHelper.getUserLanguage());
                sharedHelper.setTypingQuestion1Review(true, sharedHelper.getUserActiveId(),fUser.getLanguageLevel(), sharedHelper.getUserLanguage());
                sharedHelper.setTypingQuestion2Learn(true, sharedHelper.getUserActiveId(),fUser.getLanguageLevel(), sharedHelper.getUserLanguage());
                sharedHelper.setTypingQuestion2Review(true, sharedHelper.getUserActiveId(),fUser.getLanguageLevel(), sharedHelper.getUserLanguage());

        }
    }

    /**
     * Returns the ratio of correct answers to questions, not a percentage. For example, 7 of 10
     * gives 0.7, unlike loadData's rounded 70. It returns -1 when no session progress is found.
     */
    private float getAccuracy() {
        float accuracy = -1f;
        SessionProgress progress = getSessionProgress();
        if (progress != null) {
            accuracy = (float) progress.getCorrect() / progress.getQuestionsCount();
        }
        return accuracy;
    }

    private void initGson() {
        gson = new GsonBuilder().create();
    }

    /**
     * Returns null when nothing was saved. TextUtils.isEmpty treats both null and "" as nothing.
     * Otherwise the stored JSON is parsed back into a SessionProgress.
     */
    private SessionProgress getSavedObveNiaSessionProgress() {
        String json = sharedHelper.getObveNiaSessionProgress();
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        if (gson == null) {
            initGson();
        }
        return gson.fromJson(json, SessionProgress.class);
    }

    /**
     * Restores the last full session from saved JSON. It asks the view to go back to browse when
     * nothing is saved or the parse yields null.
     */
    private ObveNiaSession getSavedObveNia() {
        String json = sharedHelper.getLastObveNia();
        if (TextUtils.isEmpty(json)) {
            view.backToBrowse();
            return null;
        }

        if (gson == null) {
            initGson();
        }
        ObveNiaSession obveNiaSession = gson.fromJson(json, ObveNiaSession.class);

        if (obveNiaSession == null) {
            view.backToBrowse();
            return null;
        }

        // Before returning, the restored session is given the manager's fluency util and
        // fake-definition builder, along with the caption and definition DAOs.
        obveNiaSession.setGameRestoredData(obveNiaManager.getDefinitionStateBuilder().getGameFluencyUtil(),
                daoSession.get().getFCaptionDao(), daoSession.get().getFDefinitionDao(),
                obveNiaManager.getFakeDefinitionBuilder());
        return obveNiaSession;
    }
}
