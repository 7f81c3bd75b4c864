/*
 * Acts as one RxJava consumer whose branch is picked by type, with the target fixed at
 * construction and each emitted value arriving in accept. Types 0, 7, 10 and 13 and the default
 * branch handle errors: they log them and then update a view, send an event or pass the error on.
 * Types 2 and 4 react to event-bus models in the vocabulary and content screens. The other
 * branches hand loaded results to views, paging callbacks or presenters, and type 5 starts or
 * replaces a course progress calculation.
 */
package app.sync;

import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.addto.CreateFlashcardDialogFragment;
import app.browse.view.CourseDownloadTask;
import app.browse.view.ProgressConsumer;
import com.galvenor.fluentu.FluentUApplication;
import app.callbacks3.ContentDetailView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.LayoutNewFlashcardSetBinding;
import com.galvenor.fluentu.ui.start.SplashPresenterImpl;
import app.content.ContentPresenter;
import app.content.ContentView;
import app.content.ContentView2;
import app.content2.PlaylistBrowseViewModel;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import app.events.ServerErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import app.inbetween.MyVocabPresenterImpl;
import app.streak.HomePresenter;
import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import app.util.AppPreferences;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import definitions.DefinitionRepository;
import definitions.WordLookupPresenter;
import search.SearchPresenter;

public final class ResultDispatcher implements Consumer {
    public final int type;
    public final Object target;

    /**
     * The arguments come in the order target, then type. Any type outside 0 to 13 falls to the
     * last branch.
     */
    public ResultDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                SettingsInteractor settingsInteractor = (SettingsInteractor) this.target;
                Throwable error = (Throwable) obj;
                settingsInteractor.getClass();
                error.printStackTrace();
                Timber.e(error);
                // Errors that are not HTTP errors are reported on the event bus with their
                // localized message. HTTP errors are only logged, unless the status is 426.
                if (!(error instanceof HttpException)) {
                    settingsInteractor.eventBus.send(new ServerErrorModel(error.getLocalizedMessage()));
                    return;
                } else if (((HttpException) error).code() != 426) {
                    return;
                } else {
                    // 426 Upgrade Required: the app version is outdated
                    settingsInteractor.eventBus.send(new ErrorRevisionModel(3));
                    return;
                }
            case 1:
                SyncCaptionsInteractor syncCaptionsInteractor = (SyncCaptionsInteractor) this.target;
                SyncCaptionsInteractor.CaptionSyncEntry captionSyncEntry = (SyncCaptionsInteractor.CaptionSyncEntry) obj;
                syncCaptionsInteractor.getClass();
                Timber.d("getSubscribeToCaptionSync: doOnNext%s", Thread.currentThread());
                // Each entry is put into captionsById under its content id as it passes through.
                syncCaptionsInteractor.captionsById.put(captionSyncEntry.contentId, captionSyncEntry);
                return;
            case 2:
                VocabPresenter vocabPresenter = (VocabPresenter) this.target;
                Intrinsics.checkNotNullParameter(vocabPresenter, "this$0");
                // Events that arrive while no view is attached are dropped.
                if (vocabPresenter.getView() == null) {
                    return;
                }
                // Only an ErrorRevisionModel with event type 1 shows the version error. A model
                // with any other type, such as the 3 that type 0 sends for status 426, enters this
                // branch, matches none of the checks below and is ignored.
                if (!(obj instanceof ErrorRevisionModel) || ((ErrorRevisionModel) obj).getEventType() != 1) {
                    if (obj instanceof ServerErrorModel) {
                        VocabView2 vocabView = vocabPresenter.getView();
                        Intrinsics.checkNotNull(vocabView);
                        vocabView.showError(vocabPresenter.context.getString(R.string.server_error));
                        return;
                    } else if (!(obj instanceof SyncContentModel)) {
                        return;
                    } else {
                        // A sync-completion model stops the refreshing indicator and reloads the
                        // data.
                        VocabView2 vocabView = vocabPresenter.getView();
                        Intrinsics.checkNotNull(vocabView);
                        vocabView.setRefreshing(false);
                        vocabPresenter.refresh();
                        return;
                    }
                } else {
                    Timber.d("ErrorRevisionModel %s", ((ErrorRevisionModel) obj).getEventType());
                    VocabView2 vocabView = vocabPresenter.getView();
                    Intrinsics.checkNotNull(vocabView);
                    vocabView.showError(vocabPresenter.context.getString(R.string.app_version_error));
                    return;
                }
            case 3:
                HomePresenter homePresenter = (HomePresenter) this.target;
                Boolean bool = (Boolean) obj;
                homePresenter.getClass();
                // Only a true result stores the bought flag. The reminder update then reads the
                // flag back as true, so its second argument is false. Loading is hidden for true
                // and for false alike.
                if (bool.booleanValue()) {
                    AppPreferences.getInstance().preferences.edit().putBoolean("streak_freeze_bought", true).apply();
                    homePresenter.view.setReminderTime(AppPreferences.getInstance().preferences.getLong("streak_freeze_cost", 0L), !AppPreferences.getInstance().preferences.getBoolean("streak_freeze_bought", false));
                    homePresenter.subscribeToUpdates();
                }
                homePresenter.view.hideLoading();
                return;
            case 4:
                ContentPresenter contentPresenter = (ContentPresenter) this.target;
                contentPresenter.getClass();
                // ERROR is the state that the caption branches below compare against.
                SyncCaptionsInteractor.ContentCaptionSyncState contentCaptionSyncState = SyncCaptionsInteractor.ContentCaptionSyncState.ERROR;
                // While watchedFlag is set, caption events skip this branch and go on to the model
                // checks below.
                if ((obj instanceof CaptionsSyncEvent) && !contentPresenter.watchedFlag) {
                    Timber.d("CaptionsSyncEvent");
                    SyncCaptionsInteractor.CaptionSyncEntry syncEntry = ((CaptionsSyncEvent) obj).getCaptionStateSyncObject();
                    long syncedContentId = syncEntry.contentId;
                    long currentContentId = contentPresenter.contentId;
                    // For the shown content, any state other than ERROR sets captionsSynced to
                    // false, clears the view and observes progress again.
                    if (syncedContentId == currentContentId && syncEntry.syncState != contentCaptionSyncState) {
                        contentPresenter.captionsSynced = false;
                        contentPresenter.view.clearState();
                        contentPresenter.view.clearContent();
                        contentPresenter.observeProgress(contentPresenter.contentId);
                        return;
                    } else if (syncedContentId == currentContentId) {
                        contentPresenter.captionsSynced = true;
                        contentPresenter.view.showProgressCaptionSync();
                        if (AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
                            return;
                        }
                        contentPresenter.progressFlag = true;
                        return;
                    } else if (syncEntry.syncState != contentCaptionSyncState) {
                        return;
                    } else {
                        Timber.d("CaptionsSyncEvent ERROR");
                        contentPresenter.captionsSynced = false;
                        ContentView2 contentView = contentPresenter.view;
                        contentView.showTitle(contentView.getViewContext().getString(R.string.error_loading_captions));
                        return;
                    }
                } else if (obj instanceof ErrorRevisionModel) {
                    if (((ErrorRevisionModel) obj).getEventType() != 1) {
                        return;
                    }
                    Timber.d("ErrorRevisionModel %s", ((ErrorRevisionModel) obj).getEventType());
                    ContentView2 contentView = contentPresenter.view;
                    contentView.showError(contentView.getViewContext().getString(R.string.app_version_error));
                    return;
                } else if (obj instanceof ServerErrorModel) {
                    ContentView2 contentView = contentPresenter.view;
                    contentView.showError(contentView.getViewContext().getString(R.string.server_error));
                    return;
                } else if (!(obj instanceof SyncContentModel) || !contentPresenter.progressFlag) {
                    return;
                } else {
                    contentPresenter.progressFlag = false;
                    contentPresenter.observeProgress(contentPresenter.contentId);
                    return;
                }
            case 5:
                CourseDownloadTask courseDownloadTask = (CourseDownloadTask) this.target;
                List list = (List) obj;
                // A rating subscription that is still running is disposed first, so only the
                // newest calculation delivers results.
                LambdaObserver lambdaObserver = courseDownloadTask.ratingSubscription;
                if (lambdaObserver != null && !lambdaObserver.isDisposed()) {
                    LambdaObserver lambdaObserver2 = courseDownloadTask.ratingSubscription;
                    lambdaObserver2.getClass();
                    DisposableHelper.dispose(lambdaObserver2);
                }
                // The course counts as downloaded when its downloaded items reach the item count
                // minus the flashcard count. With 20 items and 5 flashcards, 15 downloaded items
                // are enough. A null downloaded count takes the stored-progress path below.
                if (courseDownloadTask.course.getItemsDownloaded() != null
                        && courseDownloadTask.course.getItemsDownloaded().intValue() >= courseDownloadTask.course.getItemsCount().intValue() - courseDownloadTask.flashcardCount) {
                    Observable observable;
                    // When content ids are present, the calculation uses that list. A null or
                    // empty list falls back to the calculation for the whole course.
                    if (list != null && !list.isEmpty()) {
                        int courseId = (int) courseDownloadTask.courseId;
                        observable = FluentUApplication.getAppComponent().getProgressInteractor().calculateCourseProgressObservableByContents(courseId, list);
                    } else {
                        int courseId = (int) courseDownloadTask.courseId;
                        observable = FluentUApplication.getAppComponent().getProgressInteractor().calculateCourseProgressObservable(courseId);
                    }
                    // Work runs on the io scheduler, results arrive on the main thread.
                    courseDownloadTask.ratingSubscription = (LambdaObserver) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressConsumer(courseDownloadTask, 0), new com.google.cloud.speech.v1p1beta1.stub.c_2(2));
                    return;
                }
                // Until the course counts as downloaded, only the stored progress for this course
                // id is loaded, and EventConsumer(5) receives it. The subscription is kept so that
                // the next call can dispose it.
                courseDownloadTask.ratingSubscription = (LambdaObserver) courseDownloadTask.contentStore.loadProgress(Collections.singletonList(Long.valueOf(courseDownloadTask.courseId))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventConsumer(courseDownloadTask, 5), new ErrorConsumer(4));
                return;
            case 6:
                app.callbacks3.ContentPresenter contentDetailPresenter = (app.callbacks3.ContentPresenter) this.target;
                List vocabModels = (List) obj;
                Intrinsics.checkNotNullParameter(contentDetailPresenter, "this$0");
                Intrinsics.checkNotNullParameter(vocabModels, "vocabModelsList");
                ContentDetailView contentDetailView = contentDetailPresenter.view;
                Intrinsics.checkNotNull(contentDetailView);
                // The first argument is always the full count, and an unlocked presenter shows at
                // most viewMode items. With 12 models and viewMode 5, an unlocked presenter shows
                // the first 5 and a locked one shows all 12, both with a count of 12.
                contentDetailView.showItems(vocabModels.size(), !contentDetailPresenter.locked ? vocabModels.size() > contentDetailPresenter.viewMode ? vocabModels.subList(0, contentDetailPresenter.viewMode) : vocabModels : vocabModels);
                return;
            case 7:
                MyVocabPresenterImpl myVocabPresenterImpl = (MyVocabPresenterImpl) this.target;
                Throwable vocabError = (Throwable) obj;
                myVocabPresenterImpl.getClass();
                vocabError.printStackTrace();
                Timber.d("checkQuizState called from loadMyVocabData onerror");
                Timber.e(vocabError);
                // On a load error, autoplay is marked done, an empty caption list at position 0 is
                // shown if a view is attached, and the buttons are updated.
                myVocabPresenterImpl.autoPlayed = true;
                ContentView contentView = myVocabPresenterImpl.view;
                if (contentView != null) {
                    contentView.showCaptions(0, new ArrayList());
                }
                myVocabPresenterImpl.updateButtonState();
                return;
            case 8:
                PlaylistBrowseViewModel playlistBrowseViewModel = (PlaylistBrowseViewModel) this.target;
                PagedList listItems = (PagedList) obj;
                Intrinsics.checkNotNullParameter(playlistBrowseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(listItems, "listItems");
                app.browse.ContentView playlistBrowseView = playlistBrowseViewModel.view;
                // checkNotNull throws if the view has been cleared before the paged list arrives.
                Intrinsics.checkNotNull(playlistBrowseView);
                playlistBrowseView.loadContent(listItems);
                return;
            case 9:
                PositionalDataSource.LoadRangeCallback callback = (PositionalDataSource.LoadRangeCallback) this.target;
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The loaded range goes straight to the paging callback without any check of the
                // list.
                callback.onResult(items);
                return;
            case 10:
                SearchPresenter searchPresenter = (SearchPresenter) this.target;
                Throwable searchError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                // Any search error ends the search through onSearchFinished(2, true), whatever
                // kind of error it is.
                searchPresenter.onSearchFinished(2, true);
                return;
            case 11:
                CreateFlashcardDialogFragment createFlashcardDialogFragment = (CreateFlashcardDialogFragment) this.target;
                Unit unit = (Unit) obj;
                CreateFlashcardDialogFragment.Companion companion = CreateFlashcardDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(createFlashcardDialogFragment, "this$0");
                LayoutNewFlashcardSetBinding flashcardCreateBinding = createFlashcardDialogFragment.binding;
                // Each emission disables the create button. If binding was never set, the Kotlin
                // uninitialized-property exception is thrown instead.
                if (flashcardCreateBinding != null) {
                    flashcardCreateBinding.bFlashcardCreate.setEnabled(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 12:
                SplashPresenterImpl startPresenter = (SplashPresenterImpl) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(startPresenter, "this$0");
                // The presenter keeps its SplashView private; navigateByUserState opens the next screen on it.
                startPresenter.navigateByUserState();
                return;
            case 13:
                DefinitionRepository definitionRepository = (DefinitionRepository) this.target;
                Throwable it = (Throwable) obj;
                definitionRepository.getClass();
                Timber.e(it);
                it.printStackTrace();
                // After logging, the error is passed to the repository's own handleError.
                definitionRepository.handleError(it);
                return;
            default:
                WordLookupPresenter wordLookupPresenter = (WordLookupPresenter) this.target;
                Throwable lookupError = (Throwable) obj;
                wordLookupPresenter.getClass();
                lookupError.printStackTrace();
                Timber.e(lookupError);
                // Only an unknown host gets the no-connection message. Every other error just
                // hides the progress indicator.
                if (lookupError instanceof UnknownHostException) {
                    wordLookupPresenter.view.hideProgress();
                    wordLookupPresenter.view.showError(wordLookupPresenter.view.getViewContext().getString(R.string.no_internet_connection));
                    return;
                }
                wordLookupPresenter.view.hideProgress();
                return;
        }
    }
}
