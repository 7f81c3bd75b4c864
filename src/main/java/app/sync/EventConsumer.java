package app.sync;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.text.TextUtils;

import logging.Logger;
import app.analytics.UserMixpanelHelper;
import app.analytics.UserProperties;
import audio.AudioPlayer;
import app.inbetween.CaptionsPresenterImpl;
import app.content.ContentPresenter;
import app.browse.ContentView;
import app.browse.view.CourseDownloadTask;
import app.databinding.ContentBinding;
import app.events.SelectionResetEvent;
import app.events.ServerErrorModel;
import app.events.UserDataEvent;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ReadyForReviewPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelPresenter;
import com.galvenor.fluentu.ui.signup_flow.select_level.SelectLevelView;
import app.player.ui.CaptionPlaylist;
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

/**
 * Single consumer for many call sites; kind selects the branch and decides how owner and the
 * emitted value are cast.
 */
public final class EventConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    public EventConsumer(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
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
                Timber.e(th);
                th.printStackTrace();
                assignmentRepository.handleError(th);
                return;
            case 1:
                ((ContentStatusRepository) owner).handleError((Throwable) obj);
                return;
            case 2:
                DailyGoalRepository dailyGoalRepository = (DailyGoalRepository) owner;
                Throwable th2 = (Throwable) obj;
                // On error, offline game points are deleted before logging, so a failed save does
                // not leave stale points queued.
                dailyGoalRepository.deleteOfflineGamePoints();
                th2.printStackTrace();
                Timber.e(th2);
                return;
            case 3:
                ((FuFluencyDao) owner).insertOrReplaceInTx((List) obj);
                return;
            case 4:
                SettingsInteractor settingsInteractor = (SettingsInteractor) owner;
                UserResponseModel userResponseModel = (UserResponseModel) obj;
                settingsInteractor.getClass();
                if (userResponseModel.isSuccess()) {
                    settingsInteractor.saveUserData(userResponseModel.getUserData());
                } else {
                    // A response without success is turned into a ServerErrorModel for the error
                    // listener instead of saving user data.
                    settingsInteractor.errorListener.onError(new ServerErrorModel("saveSettings response false"));
                }
                return;
            case 5:
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) owner;
                List list = (List) obj;
                courseDownloadTask.getClass();
                // Only the first progress entry is checked; an empty list would throw here.
                FuProgress fuProgress = (FuProgress) list.get(0);
                // Progress for other courses is ignored, so each task reacts only to its own
                // course.
                if (fuProgress.getCourse().intValue() == courseDownloadTask.courseId) {
                    courseDownloadTask.showProgress(fuProgress);
                }
                return;
            case 6:
                ContentPresenter contentPresenter = (ContentPresenter) owner;
                booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                if (booleanValue) {
                    ContentView contentView = contentPresenter.view;
                    if (contentView != null) {
                        contentView.hideKeyboard();
                    }
                }
                return;
            case 7:
                CaptionsPresenterImpl captionsPresenterImpl = (CaptionsPresenterImpl) owner;
                Throwable th3 = (Throwable) obj;
                captionsPresenterImpl.getClass();
                Timber.e(th3);
                th3.printStackTrace();
                captionsPresenterImpl.view.showError(captionsPresenterImpl.context.getString(2131886968));
                return;
            case 8:
                ContentObveNiaPresenter contentObveNiaPresenter = (ContentObveNiaPresenter) owner;
                booleanValue = ((Boolean) obj).booleanValue();
                contentObveNiaPresenter.getClass();
                // Blocked is the inverse of the emitted flag, and the empty state is shown only
                // while blocked.
                boolean z2 = !booleanValue;
                contentObveNiaPresenter.blocked = z2;
                if (z2) {
                    contentObveNiaPresenter.view.showEmptyState();
                    return;
                }
                return;
            case 9:
                ReadyForReviewPresenter readyForReviewPresenter = (ReadyForReviewPresenter) owner;
                Long l = (Long) obj;
                readyForReviewPresenter.getClass();
                // The count is stored and shown before the empty-state checks, so the view always
                // gets the latest count.
                readyForReviewPresenter.readyCount = l;
                readyForReviewPresenter.view.showReadyCount(l);
                readyForReviewPresenter.planConfig.gameMode = new GameMode(4);
                // The message is shown only when the daily goal points are zero or more; otherwise
                // the empty string suppresses it.
                if (readyForReviewPresenter.planManager.getDailyGoalPoints() >= 0) {
                    string = readyForReviewPresenter.context.getString(2131886217);
                } else {
                    string = "";
                }
                if (!TextUtils.isEmpty(string)) {
                    readyForReviewPresenter.view.onMessage(string);
                }
                // With nothing ready, the empty state is shown and, only when online, review items
                // are fetched in the background.
                if (l.longValue() == 0) {
                    readyForReviewPresenter.view.showEmptyState();
                    if (TextUtils2.isNetworkAvailable(readyForReviewPresenter.context)) {
                        readyForReviewPresenter.disposables.add(readyForReviewPresenter.apiService.loadReviewItems(0, "0", "rfr").observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionMapper(6), new RxCallbacks(4)));
                    }
                }
                SessionProgress progress;
                ObveNiaSession lastObveNia = readyForReviewPresenter.planManager.getLastObveNia();
                // Progress comes from the last game plan when one exists; otherwise the stored
                // progress is loaded, and no-progress is shown only if that is also missing.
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
                int i = ContentFragment.INITIAL_TAB;
                contentFragment.getClass();
                // Only SelectionResetEvent resets the filter radio group; other events are
                // ignored.
                if (obj instanceof SelectionResetEvent) {
                    ((ContentBinding) contentFragment.binding.filterBar).radioGroup.check(2131362956);
                    return;
                }
                return;
            case 11:
                SearchPresenter searchPresenter = (SearchPresenter) owner;
                booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                if (booleanValue) {
                    SearchView searchView = searchPresenter.view;
                    Intrinsics.checkNotNull(searchView);
                    searchView.setSearchEnabled(true);
                    return;
                }
                SearchView searchView2 = searchPresenter.view;
                Intrinsics.checkNotNull(searchView2);
                searchView2.setSearchEnabled(false);
                return;
            case 12:
                PlaylistListPresenterImpl playlistListPresenterImpl = (PlaylistListPresenterImpl) owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(playlistListPresenterImpl, "this$0");
                // Loading is hidden whatever Boolean is emitted.
                PlaylistListView playlistListView = playlistListPresenterImpl.view;
                Intrinsics.checkNotNull(playlistListView);
                playlistListView.hideLoading();
                return;
            case 13:
                SelectLevelPresenter selectLevelPresenter = (SelectLevelPresenter) owner;
                Intrinsics.checkNotNullParameter(selectLevelPresenter, "this$0");
                SelectLevelView selectLevelView = selectLevelPresenter.selectLevelView;
                // With no attached view every event is dropped.
                if (selectLevelView != null) {
                    if (obj instanceof ServerErrorModel) {
                        selectLevelView.hideLoading();
                        SelectLevelView selectLevelView2 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView2);
                        SelectLevelView selectLevelView3 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView3);
                        selectLevelView2.showError(selectLevelView3.provideContext().getString(2131886968));
                        return;
                    } else if (obj instanceof ErrorRevisionModel) {
                        selectLevelView.hideLoading();
                        SelectLevelView selectLevelView4 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView4);
                        SelectLevelView selectLevelView5 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView5);
                        selectLevelView4.showError(selectLevelView5.provideContext().getString(2131886154));
                        return;
                    } else if (obj instanceof UserDataEvent) {
                        UserData userData = ((UserDataEvent) obj).userData;
                        Intrinsics.checkNotNullExpressionValue(userData, "userData");
                        Timber.d("createMixPanelProperties: Level");
                        Object obj2 = null;
                        String languageLevel = userData.getLanguageLevel();
                        // A null level stays null and the later non-null check throws; a
                        // non-numeric level throws from parseInt.
                        if (languageLevel != null) {
                            obj2 = Integer.valueOf(Integer.parseInt(languageLevel));
                        }
                        if (obj2 != null) {
                            // Level 0 is treated as level 1 so the array index below is not
                            // negative, e.g. level 0 reads stringArray[0], the same as level 1.
                            if (((Integer) obj2).intValue() == 0) {
                                obj2 = Integer.valueOf(1);
                            }
                        }
                        UserProperties userProperties2 = new UserProperties();
                        Long valueOf = Long.valueOf(userData.getUserId());
                        userProperties2.created = userData.getCreated();
                        userProperties2.email = userData.getEmail();
                        userProperties2.userName = userData.getUserName();
                        userProperties2.roleCode = userData.getRoleCode();
                        SelectLevelView selectLevelView6 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView6);
                        String[] stringArray = selectLevelView6.provideContext().getResources().getStringArray(2130903058);
                        Intrinsics.checkNotNull(obj2);
                        // Levels are 1-based; a level above the array length throws.
                        String obj3 = stringArray[((Integer) obj2).intValue() - 1];
                        AppPreferences k = AppPreferences.getInstance();
                        Logger analyticsManager2 = selectLevelPresenter.analyticsManager;
                        String lang = new LanguageModel(k.getUserLanguage(k.getUserActiveId())).lang;
                        Intrinsics.checkNotNullExpressionValue(lang, "LanguageModel(sharedHelp…elper.userActiveId)).lang");
                        Intrinsics.checkNotNullExpressionValue(obj3, "userLangLevel");
                        String premiumPlan = userData.getPremiumPlan();
                        Intrinsics.checkNotNull(premiumPlan);
                        // The premium plan must be present and numeric, or this throws.
                        int parseInt = Integer.parseInt(premiumPlan);
                        Subscription subscription = userData.getSubscription();
                        String str2 = "";
                        if (subscription != null) {
                            subscription = userData.getSubscription();
                            Intrinsics.checkNotNull(subscription);
                            str2 = subscription.getProductId();
                        }
                        // A missing plan amount counts as 0.
                        int parseInt2 = 0;
                        if (userData.getPlanAmount() != null) {
                            String create = userData.getPlanAmount();
                            Intrinsics.checkNotNull(create);
                            parseInt2 = Integer.parseInt(create);
                        }
                        Integer valueOf2 = parseInt2;
                        boolean isTrial = userData.isTrial();
                        SelectLevelView selectLevelView7 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView7);
                        String paidPlanNameForMixPanel = TextUtils2.getPaidPlanNameForMixPanel(parseInt, str2, valueOf2, isTrial, selectLevelView7.provideContext().getResources());
                        Intrinsics.checkNotNullExpressionValue(paidPlanNameForMixPanel, "getPaidPlanNameForMixPan…ovideContext().resources)");
                        UserMixpanelHelper.companion.getClass();
                        UserProperties userProperties3 = userProperties2;
                        analyticsManager2.setUserProperties(lang, obj3, userProperties3, paidPlanNameForMixPanel, UserMixpanelHelper.Companion.getSubscriptionStatus());
                        selectLevelView7 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView7);
                        selectLevelView7.hideLoading();
                        SelectLevelView selectLevelView8 = selectLevelPresenter.selectLevelView;
                        Intrinsics.checkNotNull(selectLevelView8);
                        // onLevelSaved gets true when the daily goal is zero or less.
                        if (userData.getDailyGoal() <= 0) {
                            z = true;
                        }
                        selectLevelView8.onLevelSaved(z);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 14:
                CaptionPlaylist captionPlaylist = (CaptionPlaylist) owner;
                List list2 = (List) obj;
                captionPlaylist.getClass();
                // With a positive itemId only the matching caption is stored and the loop stops;
                // otherwise every caption is stored.
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    CaptionWordsViewModel captionWordsViewModel = (CaptionWordsViewModel) list2.get(i2);
                    if (captionPlaylist.itemId > 0) {
                        if (captionWordsViewModel.getId() == captionPlaylist.itemId) {
                            // Keys start 100 before the caption start time, clamped at 0, e.g.
                            // start 40 becomes 0 and 250 becomes 150; the unfiltered branch below
                            // does not clamp, so keys there can be negative.
                            float startTime = captionWordsViewModel.getStartTime() - 100.0f;
                            if (startTime < 0.0f) {
                                startTime = 0.0f;
                            }
                            captionPlaylist.captionMap.put(startTime, captionWordsViewModel);
                            return;
                        }
                    } else {
                        captionPlaylist.captionMap.put(captionWordsViewModel.getStartTime() - 100.0f, captionWordsViewModel);
                    }
                }
                return;
            case 15:
                EmbeddedCaptionBuilder.addCaption((EmbeddedCaptionBuilder) owner, (LearnCaptionModel) obj);
                return;
            default:
                AudioPlayer audioPlayer = (AudioPlayer) owner;
                // The audio file is looked up by the decimal string of the id; a missing file is
                // left alone.
                String l2 = String.valueOf((Long) obj);
                File file = audioPlayer.audioStore.getMp3File(l2);
                if (file.exists()) {
                    file.delete();
                }
                return;
        }
    }
}
