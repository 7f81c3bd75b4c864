/*
 * Serves as one RxJava Function and Consumer whose behaviour is picked by the type code given with
 * a payload. Each call site passes the owner it needs, such as a presenter, interactor,
 * repository, DAO or DAO session. accept handles results and errors: it stores progress rows, logs
 * errors and posts error events on an owner's bus, updates caption flags, and pushes lists into
 * views. apply maps values: it turns assignment rows into view models, offline connection rows
 * into DAO loads, and content ids into caption queries. The same type number means different work
 * in accept and in apply.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FGamePointsDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardDao;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.interactors.RatingContentInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.HttpException;

import com.galvenor.fluentu.db.room.FAssignment;
import app.util.AppPreferences;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;
import app.contentlist.ContentPresenter;
import com.galvenor.fluentu.ui.BaseView;
import app.browse.BrowsePresenter;
import app.inbetween.CaptionsPresenterImpl;
import definitions.DefinitionView2;
import definitions.WordLookupPresenter;
import app.dispatch.DispatchConsumer;
import app.events.ServerErrorModel;
import flashcard.callbacks.FlashcardPresenter;
import flashcard.callbacks.FlashcardView;
import androidx.paging.PagedList;
import app.rating.RatingPresenterImpl;
import app.rating.RatingView;
import search.SearchPresenter;
import search.SearchView;
import settings.SettingsPresenterImpl;
import settings.SettingsView;
import app.util.TextUtils2;
import com.galvenor.fluentu.R;

/**
 * Shared callback whose behaviour is selected by {@code type}.
 */
public final class DispatchingCallback implements Function, Consumer {

    /**
     * Picks the branch. In accept any value without its own case runs the word-lookup branch; in
     * apply any value above 6 throws.
     */
    public final int type;

    /**
     * Owner object, cast separately in each branch; a payload of the wrong class for its type
     * throws ClassCastException on the first call.
     */
    public final Object payload;

    public DispatchingCallback(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The value is cast per branch to a List, Throwable, FCaption or PagedList, depending on type.
     */
    @Override
    public void accept(Object value) {

        switch (type) {

            case 0: {
                ProgressManager progressManager = (ProgressManager) payload;
                List list = (List) value;
                // greenDAO writes the whole list in one transaction, replacing any row that shares
                // a key.
                progressManager.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(list);
                return;
            }
            case 1: {
                RatingContentInteractor interactor = (RatingContentInteractor) payload;
                Throwable error = (Throwable) value;
                Timber.d("syncContentRating doOnError");
                Timber.e(error);
                // After both log calls, the error is handed to the interactor.
                interactor.sendErrorFromThrowable(error);
                return;
            }
            case 2: {
                SettingsInteractor interactor = (SettingsInteractor) payload;
                Throwable error = (Throwable) value;
                error.printStackTrace();
                Timber.e(error);
                // Only HTTP 426 posts ErrorRevisionModel(3). Other HTTP codes post nothing, and
                // every non-HTTP error posts a ServerErrorModel carrying its localized message.
                if (error instanceof HttpException) {
                    if (((HttpException) error).code() == 426) {
                        interactor.eventBus.send(new ErrorRevisionModel(3));
                    }
                } else {
                    interactor.eventBus.send(new ServerErrorModel(error.getLocalizedMessage()));
                }
                return;
            }
            case 3:
                // The payload maps caption ids to collections of downloaded word keys.
                updateWordsDownloaded((Map) payload, (FCaption) value);
                return;
            case 4: {
                ObveNiaPresenter presenter = (ObveNiaPresenter) payload;
                Throwable error = (Throwable) value;
                Timber.e(error);
                error.printStackTrace();
                // The presenter gets the error only after it has been printed and logged.
                presenter.onSyncError(error);
                return;
            }
            case 5: {
                // Was the card list of a FlashcardPresenter with an expanded flag and a view with
                // showCards(count, shown): collapsed, at most 5 cards were shown with the full
                // count. Neither member is in the app's FlashcardPresenter/FlashcardView.
                throw new UnsupportedOperationException("FlashcardPresenter card list: expanded/showCards are not in the tree");
            }
            case 6: {
                CaptionsPresenterImpl presenter = (CaptionsPresenterImpl) payload;
                List list = (List) value;
                // Clears the loading flag first, then starts observing caption events.
                presenter.captionsLoading = false;
                presenter.observeCaptionEvents();
                return;
            }
            case 7: {
                RatingPresenterImpl presenter = (RatingPresenterImpl) payload;
                Throwable error = (Throwable) value;
                // The view may be null; hiding the progress is then skipped, but the error is
                // still printed and logged.
                RatingView view = presenter.getView();
                if (view != null) {
                    view.hideProgress();
                }
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 8: {
                ContentPresenter presenter = (ContentPresenter) payload;
                Throwable error = (Throwable) value;
                error.printStackTrace();
                Timber.e(error);
                // On error the view gets an empty list, so it shows no items.
                presenter.view.showItems(new ArrayList<>());
                return;
            }
            case 9: {
                BrowsePresenter presenter = (BrowsePresenter) payload;
                PagedList listItems = (PagedList) value;
                app.browse.ContentView view = presenter.view;
                // The paged list goes to the view as it arrives, without any filtering or copying
                // here.
                view.loadContent(listItems);
                return;
            }
            case 10: {
                SearchPresenter presenter = (SearchPresenter) payload;
                List list = (List) value;
                SearchView view = presenter.view;
                if (view != null) {
                    view.showCourses(list);
                    // Was presenter.updateState(1), which the app's SearchPresenter lacks.
                    throw new UnsupportedOperationException("SearchPresenter.updateState: not in the tree");
                }
                return;
            }
            case 11: {
                SettingsPresenterImpl presenter = (SettingsPresenterImpl) payload;
                Throwable error = (Throwable) value;
                SettingsView view = presenter.getView();
                // Loading is hidden for any error. Only HTTP 426 also sets the version-error flag
                // and shows the version message, and getView is checked for null again before that
                // message.
                if (view != null) {
                    view.hideLoading();
                }
                if (error instanceof HttpException && ((HttpException) error).code() == 426) {
                    presenter.setVersionError(true);
                    SettingsView baseView = presenter.getView();
                    if (baseView != null) {
                        baseView.onMessage(presenter.getString2(R.string.app_version_error));
                    }
                }
                return;
            }
            default: {
                // Any other type treats the payload as a WordLookupPresenter and the value as a
                // possibly null list of Comprehensible items.
                WordLookupPresenter presenter = (WordLookupPresenter) payload;
                List list = (List) value;
                // Examples appear only when hasExample equals 1; a null or other value shows an
                // empty list. When the flag is 1 but the stored example list is null or empty, the
                // definition is fetched again instead of showing anything.
                if (presenter.definitionEntity.getHasExample() != null && presenter.definitionEntity.getHasExample().intValue() == 1) {
                    if (presenter.definitionEntity.getFExampleList() != null && presenter.definitionEntity.getFExampleList().size() > 0) {
                        DefinitionView2 view = presenter.view;
                        List<FExample> fExampleList = presenter.definitionEntity.getFExampleList();
                        ArrayList examples = new ArrayList<>();
                        if (fExampleList != null) {
                            // For a premium-locked item and an unpaid user, only the first 2
                            // stored examples are mapped, so 5 stored examples give 2. Otherwise
                            // every stored example is mapped.
                            for (FExample example : presenter.premiumLocked && presenter.isUnpaid() && fExampleList.size() > 2
                                    ? fExampleList.subList(0, 2) : fExampleList) {
                                ExampleViewModel model = new ExampleViewModel(example.getDefinitionId());
                                model.setAudioId(example.getAudio());
                                model.setCaptionWordsViewModel(CaptionWordsViewModel.mappingDatabaseToViewModel(example,
                                        presenter.languageCode));
                                model.setPronounceText(WordLookupPresenter.joinTraditionalWords(example.getFWordList()));
                                examples.add(model);
                            }
                        }
                        if (list != null) {
                            presenter.ccExamples = new ArrayList<>();
                            // Items whose caption is null are skipped. ccExamples is rebuilt on
                            // each call and keeps every captioned item, but at most 3 are appended
                            // to the shown list, so 5 give 3.
                            for (Comprehensible comprehensible : (List<Comprehensible>) list) {
                                if (comprehensible.getCaption() != null) {
                                    CCViewModel model = new CCViewModel(comprehensible.getDefinition());
                                    model.setAudioId(comprehensible.getCaption().getAudio());
                                    model.setCaptionWordsViewModel(CaptionWordsViewModel.mappingDatabaseToViewModel(comprehensible.getCaption()));
                                    model.setPronounceText(WordLookupPresenter.joinTraditionalWords(comprehensible.getCaption().getFWordList()));
                                    model.setContentId(comprehensible.getContentId());
                                    model.setContentType(comprehensible.getContentType());
                                    model.setCcExample(true);
                                    presenter.ccExamples.add(model);
                                }
                            }
                            examples.addAll(presenter.ccExamples.size() > 3 ? presenter.ccExamples.subList(0, 3) : presenter.ccExamples);
                        }
                        view.showExamples(examples);
                        FDefinition definition = presenter.definitionEntity;
                        // Audio ids list the definition's own audio first, then the audio of every
                        // stored example, including examples cut by the premium limit. Caption
                        // examples add no ids.
                        ArrayList<String> audioIds = new ArrayList<>();
                        audioIds.add(definition.getAudio());
                        List<FExample> allExamples = presenter.definitionEntity.getFExampleList();
                        if (allExamples != null && !allExamples.isEmpty()) {
                            for (FExample example : allExamples) {
                                audioIds.add(example.getAudio());
                            }
                        }
                        // Audio is preloaded only when the network is available.
                        if (TextUtils2.isNetworkAvailable(presenter.view.getViewContext())) {
                            presenter.speechEngine.preloadAudio(audioIds);
                        }
                    } else {
                        presenter.view.showProgress();
                        // The fetch subscribes on io and delivers on the main thread. Its
                        // disposable is added to the presenter's disposables, and DispatchConsumer
                        // 11 and ResultDispatcher 14 take the result and the error.
                        presenter.disposables.add(presenter.repository.fetchDefinitions(Collections.singletonList(presenter.definitionEntity.getPk()))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DispatchConsumer(presenter, 11), new ResultDispatcher(presenter, 14)));
                    }
                } else {
                    presenter.view.showExamples(Collections.emptyList());
                }
                return;
            }
        }

    }

    /**
     * Type picks the mapping. Type 1 returns the payload observable whatever token arrives.
     */
    @Override
    public Object apply(Object value) {
        switch (type) {
            case 0: {
                AssignmentRepository repository = (AssignmentRepository) payload;
                FAssignment item = (FAssignment) value;
                // The model starts in its no-data form and is replaced only when a content or
                // flashcard row with the item's pk exists. Items of any other type keep the
                // no-data model and get no due date.
                AssignmentModel model = new AssignmentModel(true);
                boolean progressLoaded = AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang());
                if ("content".equals(item.getType())) {
                    FContent content = repository.daoProvider.get().getFContentDao().load(item.getPk());
                    if (content != null) {
                        model = new AssignmentModel(content, progressLoaded);
                    }
                } else if ("flashcard".equals(item.getType())) {
                    FuFlashcard flashcard = repository.daoProvider.get().getFuFlashcardDao().load(item.getPk());
                    if (flashcard != null) {
                        model = new AssignmentModel(flashcard, progressLoaded);
                    }
                }
                // Items with data get a date formatted in UTC from seconds. For example, 86400
                // gives "Jan 02, 1970".
                if (!model.isNoData()) {
                    DateFormat format = new SimpleDateFormat("MMM dd, yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long time = item.getDue() * 1000L;
                    model.setDue(format.format(new Date(time)));
                }
                return model;
            }
            case 1: {
                Observable observable = (Observable) payload;
                AccessToken token = (AccessToken) value;
                return observable;
            }
            case 2:
                // The connection stores the object id as a string. Long.valueOf parses it and
                // throws NumberFormatException on text that is not a number.
                return ((FGamePointsDao) payload).load(
                        Long.valueOf(
                                ((FuOfflineConnection) value).getObjectId()));
            case 3: {
                FlashcardSync flashcardSync = (FlashcardSync) payload;
                Long id = (Long) value;
                // Lists every flashcard whose IsOfficial column is 0, whatever id arrives.
                QueryBuilder queryBuilder = flashcardSync.daoProvider.get().getFuFlashcardDao().queryBuilder();
                WhereCondition condition = FuFlashcardDao.Properties.IsOfficial.eq(0);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                return queryBuilder.list();
            }
            case 4:
                return ((FuFluencyDao) payload).load(
                        Long.valueOf(
                                ((FuOfflineConnection) value).getObjectId()));
            case 5: {
                SyncCaptionsInteractor interactor = (SyncCaptionsInteractor) payload;
                Throwable error = (Throwable) value;
                Timber.d("getSubscribeToCaptionSync: onErrorResumeNext ");
                error.printStackTrace();
                Timber.e(error);
                // Every error is printed and logged, and only HTTP 426 also posts
                // ErrorRevisionModel(1). Any error then resumes with one entry with id -1 in ERROR
                // state, so the stream continues instead of failing.
                if (error instanceof HttpException && ((HttpException) error).code() == 426) {
                    Timber.d("ErrorRevisionModel");
                    interactor.eventBus.send(new ErrorRevisionModel(1));
                }
                SyncCaptionsInteractor.CaptionSyncEntry result = new SyncCaptionsInteractor.CaptionSyncEntry(-1L);
                result.syncState = SyncCaptionsInteractor.ContentCaptionSyncState.ERROR;
                return Observable.just(result);
            }
            case 6: {
                DaoSession session = (DaoSession) payload;
                Long contentId = (Long) value;
                QueryBuilder queryBuilder = session.getFCaptionDao().queryBuilder();
                // Returns the captions whose Content column equals the given content id, from a
                // newly built query.
                WhereCondition condition = FCaptionDao.Properties.Content.eq(contentId);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(condition, moreConditions);
                return queryBuilder.build().list();
            }
            default:
                throw new UnsupportedOperationException("CaptionStateBuilder vocab fluency mapping: a game-plan builder lambda the builder now runs inline; no caller builds this case");
        }
    }

    /**
     * Sets the caption's flag to 1 when its collection of downloaded keys has at least wordsCount
     * entries, else 0, and a caption missing from the map gets 0. For example, 4 keys with a count
     * of 4 give 1, and 3 keys give 0. The long pk is boxed to Long for the lookup, so Integer map
     * keys never match.
     */
    private void updateWordsDownloaded(Map downloadedWords, FCaption caption) {
        final long captionId = caption.getPk();
        boolean contains = downloadedWords.containsKey(captionId);
        if (contains) {
            Collection wordKeys = (Collection) downloadedWords.get(captionId);
            caption.setAreWordsDownl(wordKeys.size() >= caption.getWordsCount().intValue() ? 1 : 0);
        } else {
            caption.setAreWordsDownl(0);
        }
    }
}
