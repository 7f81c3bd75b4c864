/*
 * Consumer that handles one emitted result, chosen by variant, for a target and one extra value.
 * Variant 0 shows the streak completion for a points count. Variant 1 opens a study session after
 * a course download, or reports that it is empty. Variant 2 tells the flashcard screen whether a
 * term was submitted. Any other variant reacts to caption sync events for the playing video. The
 * target, extra and emitted value are cast to each variant's types, so a mismatch fails with
 * ClassCastException.
 */
package app.streak;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;

import app.base.DataView;
import app.browse.view.CourseDownloadTask;
import app.browse.view.InbetweenCourseView;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import app.flashcard.FlashcardCreatePresenterImpl;
import app.flashcard.ui.FlashcardCreateView;
import com.galvenor.fluentu.ui.youtube.player.YoutubePresenterImpl;
import app.study.StudyCard;
import app.util.AppPreferences;

public final class ResultHandler implements Consumer {
    public final int variant;
    public final DataView target;
    public final Object extra;

    public ResultHandler(DataView dataView, Object extra, int variant) {
        this.variant = variant;
        this.target = dataView;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                HomePresenter homePresenter = (HomePresenter) this.target;
                StreakState streakState = (StreakState) this.extra;
                Integer integer = (Integer) obj;
                // A negative streak-day count is shown as 0, e.g. -1 becomes 0. The freeze flag
                // comes from the "streak_freeze_bought" preference, which defaults to false.
                homePresenter.view.showCompletion(integer,
                        homePresenter.interactor.getStreakDays() < 0 ? 0 : homePresenter.interactor.getStreakDays(),
                        streakState,
                        AppPreferences.getInstance().preferences.getBoolean("streak_freeze_bought", false));
                // The prompt is shown after the completion, and only for an active streak state.
                if (streakState.active) {
                    homePresenter.view.showPrompt(streakState, Boolean.TRUE);
                }
                return;
            }
            case 1: {
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) (Object) this.target;
                StudyCard studyCard = (StudyCard) this.extra;
                ObveNiaSession session = (ObveNiaSession) obj;
                InbetweenCourseView screen = courseDownloadTask.view;
                // With a detached view everything is skipped, including hiding the progress.
                if (screen != null) {
                    screen.hideProgress();
                    // For a non-empty session, the offline connection is saved and the manager
                    // gets the course id before openObveNia is called.
                    if (!session.isEmpty()) {
                        courseDownloadTask.saveOfflineConnection(studyCard);
                        courseDownloadTask.obveNiaManager.get().setCourseId(courseDownloadTask.courseId);
                        courseDownloadTask.view.openObveNia(studyCard.id, studyCard.type);
                    } else {
                        courseDownloadTask.view.showEmptySession(studyCard.id, studyCard.type);
                    }
                }
                return;
            }
            case 2: {
                FlashcardCreatePresenterImpl presenter = (FlashcardCreatePresenterImpl) this.target;
                String title = (String) this.extra;
                Boolean result = (Boolean) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                FlashcardCreateView view = presenter.view;
                if (view != null) {
                    // Throws if the emitted Boolean is null, but this check only runs while the
                    // view is attached.
                    Intrinsics.checkNotNull(result);
                    view.onTermSubmitted(title, result);
                }
                return;
            }
            default: {
                YoutubePresenterImpl captionPlaylist = (YoutubePresenterImpl) (Object) this.target;
                DaoSession daoSession = (DaoSession) this.extra;
                CaptionsSyncEvent event = (CaptionsSyncEvent) obj;
                Timber.d("captionsSyncEvent");
                // Events for other content ids are ignored; the content's primary key is compared
                // as a long.
                if (event.getCaptionStateSyncObject().contentId == captionPlaylist.contentObject.getPk().longValue()) {
                    SyncCaptionsInteractor.CaptionSyncEntry status = event.getCaptionStateSyncObject();
                    // COMPLETE hides the progress and reloads the captions through the DAO session
                    // with false; other states show the progress instead.
                    if (status.syncState == SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE) {
                        captionPlaylist.view.hideProgressCaptionSync();
                        captionPlaylist.initCaptionsModel(daoSession, event.getCaptionStateSyncObject().contentId, false);
                    } else if (status.contentId == captionPlaylist.contentObject.getPk().longValue()) {
                        captionPlaylist.view.showProgressCaptionSync();
                    }
                }
                return;
            }
        }
    }
}
