/*
 * Dispatches one RxJava Consumer callback by kind to the captured owner, whose type differs for
 * each kind. The branches cover error handlers that log and forward throwables, database writes,
 * presenter and fragment UI updates driven by emitted Booleans, counts or lists, a start-time
 * index of captions, and deletion of a cached MP3 file. Each branch casts both owner and the
 * emitted value, so the kind given to the constructor must match the owner and the stream's
 * element type, or accept fails with ClassCastException.
 */
package app.sync;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.text.TextUtils;

import logging.Logger;
import audio.AudioPlayer;
import app.inbetween.CaptionsPresenterImpl;
import app.content.ContentPresenter;
import app.browse.ContentView;
import app.browse.view.CourseDownloadTask;
import app.databinding.ContentBinding;
import com.galvenor.fluentu.utils.rxbus.events.LearnFilterChange;
import app.events.ServerErrorModel;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ReadyForReviewPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelView;
import app.audio.CaptionsPlaybackPresenter;
import app.playlist.PlaylistListPresenterImpl;
import app.playlist.PlaylistListView;
import app.streak.RxCallbacks;
import app.menu.ContentFragment;
import search.SearchPresenter;
import search.SearchView;
import app.util.AppPreferences;
import app.util.TextUtils2;

import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.net.models.userdata.Subscription;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.SessionProgress;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;

import java.io.File;
import java.util.List;
import com.galvenor.fluentu.R;

public final class EventConsumer implements Consumer {
    /**
     * Selects the branch in accept; 0 to 15 have their own cases, and any other value treats the
     * emission as an audio id whose file is deleted.
     */
    public final int kind;
    /**
     * Cast per kind, for example AssignmentRepository for 0, FuFluencyDao for 3 and AudioPlayer
     * for the default.
     */
    public final Object owner;

    public EventConsumer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        String string;
        boolean z = false;
        boolean booleanValue;
        switch (kind) {
            case 0:
                SyncInteractorBase assignmentRepository = (AssignmentRepository) owner;
                Throwable th = (Throwable) obj;
                assignmentRepository.getClass();
                // The error is logged to both Timber and stderr before the repository's own
                // handleError sees it.
                Timber.e(th);
                th.printStackTrace();
                assignmentRepository.handleError(th);
                return;
            case 1:
                ((ContentStatusRepository) owner).handleError((Throwable) obj);
                return;
            case 2:
                DailyGoalRepository dailyGoalRepository = (DailyGoalRepository) owner;
                Throwable saveError = (Throwable) obj;
                // On any save error, the repository's offline game points are cleared before the
                // error is logged.
                dailyGoalRepository.deleteOfflineGamePoints();
                saveError.printStackTrace();
                Timber.e(saveError);
                return;
            case 3:
                ((FuFluencyDao) owner).insertOrReplaceInTx((List) obj);
                return;
            case 4:
                SettingsInteractor settingsInteractor = (SettingsInteractor) owner;
                UserResponseModel userResponseModel = (UserResponseModel) obj;
                settingsInteractor.getClass();
                // User data is saved only on success; a failed response posts a ServerErrorModel
                // on the event bus instead.
                if (userResponseModel.isSuccess()) {
                    settingsInteractor.saveUserData(userResponseModel.getUserData());
                } else {
                    settingsInteractor.eventBus.send(new ServerErrorModel("saveSettings response false"));
                }
                return;
            case 5:
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) owner;
                List list = (List) obj;
                courseDownloadTask.getClass();
                // Only the first progress entry is checked; an empty list is ignored.
                if (list.isEmpty()) {
                    return;
                }
                FuProgress fuProgress = (FuProgress) list.get(0);
                // Progress is shown only when the first entry's course equals this task's course
                // id; getCourse() must be non-null.
                if (fuProgress.getCourse().intValue() == courseDownloadTask.courseId) {
                    courseDownloadTask.showProgress(fuProgress);
                }
                return;
            case 6:
                // Was ContentPresenter hiding its view's keyboard on true; ContentView2
                // has no hideKeyboard().
                throw new UnsupportedOperationException("ContentPresenter keyboard hide: ContentView2 has no hideKeyboard in the tree");
            case 7:
                CaptionsPresenterImpl captionsPresenterImpl = (CaptionsPresenterImpl) owner;
                Throwable loadError = (Throwable) obj;
                captionsPresenterImpl.getClass();
                Timber.e(loadError);
                loadError.printStackTrace();
                captionsPresenterImpl.view.showError(captionsPresenterImpl.context.getString(R.string.server_error));
                return;
            case 8:
                ContentObveNiaPresenter contentObveNiaPresenter = (ContentObveNiaPresenter) owner;
                booleanValue = ((Boolean) obj).booleanValue();
                contentObveNiaPresenter.getClass();
                // blocked is the inverse of the emitted flag: false blocks and shows the empty
                // state, while true unblocks with no view call.
                boolean z2 = !booleanValue;
                contentObveNiaPresenter.blocked = z2;
                if (z2) {
                    contentObveNiaPresenter.view.showEmptyState();
                    return;
                }
                return;
            case 9:
                ReadyForReviewPresenter readyForReviewPresenter = (ReadyForReviewPresenter) owner;
                Long readyCount = (Long) obj;
                readyForReviewPresenter.getClass();
                readyForReviewPresenter.readyCount = readyCount;
                readyForReviewPresenter.view.showReadyCount(readyCount);
                // Every emission resets the plan's game mode to a new GameMode(4).
                readyForReviewPresenter.planConfig.gameMode = new GameMode(4);
                // A message is shown only when daily goal points are zero or more; a negative
                // value yields "", which the isEmpty check then suppresses.
                if (readyForReviewPresenter.planManager.getDailyGoalPoints() >= 0) {
                    string = readyForReviewPresenter.context.getString(2131886217);
                } else {
                    string = "";
                }
                if (!TextUtils.isEmpty(string)) {
                    readyForReviewPresenter.view.onMessage(string);
                }
                // Zero ready items shows the empty state and, only with a network connection,
                // reports completion with 0, "0" and "rfr"; the subscription goes into disposables
                // so it is disposed with the presenter's others.
                if (readyCount.longValue() == 0) {
                    readyForReviewPresenter.view.showEmptyState();
                    if (TextUtils2.isNetworkAvailable(readyForReviewPresenter.context)) {
                        readyForReviewPresenter.disposables.add(readyForReviewPresenter.apiService.reportCompletion(0, "0", "rfr").observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionMapper(6), new RxCallbacks(4)));
                    }
                }
                SessionProgress progress;
                // Stats come from the plan manager's last session, falling back to
                // loadSessionProgress; if both are null, showNoSession is called and no stats are
                // drawn.
                ObveNiaSession lastObveNia = readyForReviewPresenter.planManager.getLastObveNia();
                if (lastObveNia == null) {
                    progress = readyForReviewPresenter.loadSessionProgress();
                    if (progress == null) {
                        readyForReviewPresenter.view.showNoSession();
                    }
                } else {
                    progress = lastObveNia.getSessionProgress();
                }
                if (progress != null) {
                    readyForReviewPresenter.view.showSessionStats(progress.getCorrect(), progress.getQuestionsCount(), progress.getIncorrect());
                    return;
                }
                return;
            case 10:
                ContentFragment contentFragment = (ContentFragment) owner;
                int i = ContentFragment.DEFAULT_POSITION;
                contentFragment.getClass();
                // Only LearnFilterChange events reset the radio group to the All option; any other
                // bus event is ignored.
                if (obj instanceof LearnFilterChange) {
                    ((ContentBinding) contentFragment.binding.content).radioGroup.check(R.id.rbAll);
                    return;
                }
                return;
            case 11:
                SearchPresenter searchPresenter = (SearchPresenter) owner;
                booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                // The emitted flag is copied straight into setSearchEnabled; the view must be
                // attached or checkNotNull throws.
                if (booleanValue) {
                    SearchView searchView = searchPresenter.view;
                    Intrinsics.checkNotNull(searchView);
                    searchView.setSearchEnabled(true);
                    return;
                }
                SearchView searchView = searchPresenter.view;
                Intrinsics.checkNotNull(searchView);
                searchView.setSearchEnabled(false);
                return;
            case 12:
                PlaylistListPresenterImpl playlistListPresenterImpl = (PlaylistListPresenterImpl) owner;
                // The Boolean value is ignored; any emission hides the loading indicator.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(playlistListPresenterImpl, "this$0");
                PlaylistListView playlistListView = playlistListPresenterImpl.view;
                Intrinsics.checkNotNull(playlistListView);
                playlistListView.hideLoading();
                return;
            case 13:
                // Was the bus handler of the other generation's select-level presenter (errors to
                // its view, user data to Mixpanel properties, onLevelSaved); the
                // SelectLevelPresenter is an interface without those members.
                throw new UnsupportedOperationException("select-level presenter bus handler: members not in the tree");
            case 14:
                CaptionsPlaybackPresenter captionPlaylist = (CaptionsPlaybackPresenter) owner;
                List captions = (List) obj;
                captionPlaylist.getClass();
                for (int i2 = 0; i2 < captions.size(); i2++) {
                    CaptionWordsViewModel captionWordsViewModel = (CaptionWordsViewModel) captions.get(i2);
                    // With a captionId above 0, only the matching caption is indexed, keyed at its
                    // start time minus 100 and clamped to 0, after which the loop stops; for
                    // example, a start of 60 is keyed at 0.
                    if (captionPlaylist.captionId > 0) {
                        if (captionWordsViewModel.getId() == captionPlaylist.captionId) {
                            float startTime = captionWordsViewModel.getStartTime() - 100.0f;
                            if (startTime < 0.0f) {
                                startTime = 0.0f;
                            }
                            captionPlaylist.captionsByTime.put(startTime, captionWordsViewModel);
                            return;
                        }
                    } else {
                        // Without a captionId, every caption is indexed at start minus 100 with no
                        // clamp, so a start of 50 is keyed at -50; a later caption with an equal
                        // key is written over the earlier one.
                        captionPlaylist.captionsByTime.put(captionWordsViewModel.getStartTime() - 100.0f, captionWordsViewModel);
                    }
                }
                return;
            case 15:
                throw new UnsupportedOperationException("EmbeddedCaptionBuilder caption add: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            default:
                AudioPlayer audioPlayer = (AudioPlayer) owner;
                // The emitted Long is the audio id; a null Long becomes the string "null".
                String audioId = String.valueOf((Long) obj);
                File file = audioPlayer.audioStore.getMp3File(audioId);
                // Only an existing file is deleted, and the result of delete is not checked.
                if (file.exists()) {
                    file.delete();
                }
                return;
        }
    }
}
