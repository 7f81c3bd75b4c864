/*
 * Drives the "ready for review" set screen: it shows a header, the user's review vocabulary and
 * caption dialogues, downloads captions that are not stored yet, plays text-to-speech and starts a
 * quiz session from the set. bindView must come before loadData, because loadRFRSet reads the view
 * at once. loadData builds the header, then loads definitions and captions side by side, and
 * loadCaptions either shows stored dialogues or first fetches the missing ones. vocabWords and
 * dialogueModels are filled by those loads and feed getTotalItemsCount, which gates processQuiz. A
 * SyncContentModel on the bus reloads everything, and onResume/onPause install and remove the
 * speech callback.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IDialogueInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel;
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import com.galvenor.fluentu.utils.speech.ITTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class InbetweenRfrSetPresenterImpl implements InbetweenRfrSetPresenter {

    /**
     * Upper bound on caption ids fetched in one downloadCaptions call; for example, 650 missing
     * ids are cut to the first 400.
     */
    public static final int RFR_CAPTIONS_LIMIT = 400;

    @Inject
    IAccessCheckInteractor accessCheckInteractor;
    @Inject
    IVocabInteractor vocabInteractor;
    @Inject
    UserVocabRFRInteractor vocabRFRInteractor;
    @Inject
    IDialogueInteractor dialogueInteractor;
    @Inject
    RxBus rxBus;
    @Inject
    Lazy<ObveNiaManager> obveNiaManager;
    @Inject
    SpeechFacade speechFacade;
    @Inject
    SharedHelper sharedHelper;
    @Inject
    EventsInteractor eventsInteractor;

    DaoSession daoSession;
    private InbetweenRfrSetView view;
    private FUser user;
    private Locale primaryLang;
    private Disposable subscription;
    private Disposable vocabDisposable;
    private Disposable captionsDisposable;
    private Disposable dialogueDisposable;
    /**
     * Ends up false only when a loadCaptions pass finds no missing caption ids, and
     * isCaptionsDownloaded reads it; unbindView sets it back to true.
     */
    private boolean needLoadCaptions = true;
    /**
     * Stops overlapping loadCaptions runs; every terminal path of the check and download chains
     * clears it again.
     */
    private boolean captionsAreLoading = false;
    private SyncCaptionsInteractor syncCaptionsInteractor;
    /**
     * Starts empty and is replaced wholesale by loaded results; getTotalItemsCount adds its size
     * to that of dialogueModels.
     */
    private List<VocabWord> vocabWords;
    private List<DialogueModel> dialogueModels;

    @Inject
    public InbetweenRfrSetPresenterImpl(SyncCaptionsInteractor syncCaptionsInteractor, DaoSession daoSession) {
        this.syncCaptionsInteractor = syncCaptionsInteractor;
        DaggerInbetweenComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        // Loads the active user once; if no row matches, user is null and loadRFRSet does nothing.
        user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
        this.daoSession = daoSession;
        primaryLang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());
        // Subscribes before any view is bound; bindView subscribes again only when this
        // subscription has been disposed.
        initBus();
        vocabWords = new ArrayList<>();
        dialogueModels = new ArrayList<>();
    }

    private void initBus() {
        this.subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // Only event type 1 shows the app-version error; other ErrorRevisionModel
                    // types fall through and are ignored.
                    if (object instanceof ErrorRevisionModel && ((ErrorRevisionModel) object).getEventType() == 1) {
                        view.showError(view.provideContext().getString(R.string.app_version_error));
                    } else if (object instanceof NetworkErrorModel) {
                        view.showError(view.provideContext().getString(R.string.server_error));
                    } else if (object instanceof SyncContentModel) {
                        SyncContentModel syncContentModel = (SyncContentModel) object;
                        // A finished content sync hides the loading state and reloads the whole
                        // set, so counts and lists reflect the synced data.
                        view.updateLoadingState(false);
                        loadData();
                    }
                }, throwable -> {
                    // An error ends this Rx subscription, so no later bus events reach this
                    // handler.
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    view.showError(view.provideContext().getString(R.string.server_error));
                });
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        speechFacade.stopSpeech();
        view = null;
    }

    @Override
    public void onPause() {
        // The callback is only kept while resumed, so speech events are not delivered to a paused
        // screen.
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // TTSCallback keeps the view in a WeakReference, so a late utterance event does not hold
        // the view in memory.
        speechFacade.setTTSCallback(new TTSCallback(view));
    }

    @Override
    public void bindView(InbetweenRfrSetView view) {
        this.view = view;

        // After unbindView disposed the bus subscription, rebinding opens a fresh one; on the
        // first bind the constructor's subscription is still live.
        if (subscription != null && subscription.isDisposed()) {
            initBus();
        }

        this.view.initializeWith(sharedHelper.getUserLanguage(), sharedHelper.getUserHidedSubtitlesForLanguage());
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage());
    }

    @Override
    public void unbindView() {
        // Disposed chains never reach their callbacks, so captionsAreLoading is reset here;
        // otherwise it could stay true and block every later loadCaptions call.
        subscription.dispose();
        speechFacade.stopSpeech();
        captionsAreLoading = false;
        needLoadCaptions = true;

        if (captionsDisposable != null && !captionsDisposable.isDisposed()) {
            captionsDisposable.dispose();
        }

        if (dialogueDisposable != null && !dialogueDisposable.isDisposed()) {
            dialogueDisposable.dispose();
        }

        view = null;
    }

    @Override
    public void loadData() {
        Timber.d("loadContentById");
        loadRFRSet();
    }

    @Override
    public int getTotalItemsCount() {
        // Null checks are kept even though both lists start empty; for example, 3 words and 2
        // dialogues give 5.
        int wordsCount = vocabWords == null ? 0 : vocabWords.size();
        int captionsCount = dialogueModels == null ? 0 : dialogueModels.size();
        return wordsCount + captionsCount;
    }

    private void loadRFRSet() {
        if (user == null) {
            return;
        }

        // Passed through to the mapper unchanged.
        boolean isUserStateOne = FluentUApplication.userState == 1;

        // The header is built right away from resource strings and the current counts, before the
        // word and dialogue lists arrive.
        InbetweenDataModel mapped = InbetweenDataMapper.mapMyVocabModel(
                view.provideContext().getString(R.string.ready_for_review),
                view.provideContext().getString(R.string.ready_for_review_summary),
                (int) vocabRFRInteractor.getRfrDefinitionsCount(),
                accessCheckInteractor.isFreePlan(user),
                isUserStateOne
        );

        mapped.setCaptionsCount(vocabRFRInteractor.getRfrCaptionsCount());
        view.bindData(mapped);
        // The lists load asynchronously after the header is bound.
        prepareRFRDataList();
    }

    public void showInitLoadingData() {
        // The first sync counts as finished only when lastFluencSync is a positive value; null or
        // 0 shows the loading state with the current definition and caption counts. This runs each
        // time a list arrives.
        boolean firstSyncFinished = user != null && user.getLastFluencSync() != null && user.getLastFluencSync() > 0;
        if (!firstSyncFinished) {
            view.updateLoadingState(true);
            view.updateWordsCount((int) vocabRFRInteractor.getRfrDefinitionsCount(), (int) vocabRFRInteractor.getRfrCaptionsCount());
        }
    }

    @Override
    public void loadCaptions() {
        if (captionsAreLoading) {
            return;
        }

        Timber.d("loadCaptions");
        captionsAreLoading = true;
        view.showProgressCaptionSync();

        if (captionsDisposable != null && !captionsDisposable.isDisposed()) {
            captionsDisposable.dispose();
        }

        // defaultIfEmpty turns a source that completes without items into one empty list, so the
        // subscriber still runs and clears captionsAreLoading.
        captionsDisposable = dialogueInteractor.getNotDownloadedRFRCaptions()
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty(new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(captionIds -> {
                    // When nothing is missing, the stored dialogues are shown straight away on the
                    // main thread, before the subscriber runs.
                    if (captionIds == null || captionIds.isEmpty()) {
                        prepareRFRCaptionsList();
                    }

                    return Observable.just(captionIds);
                })
                .subscribe(captionIds -> {
                    // needLoadCaptions ends true exactly when ids were returned: [] gives false
                    // and the flag is cleared, while [5, 9] gives true and starts a download.
                    needLoadCaptions = false;

                    if (captionIds != null && !captionIds.isEmpty()) {
                        needLoadCaptions = true;
                    }

                    if (needLoadCaptions) {
                        downloadCaptions(captionIds);
                    } else {
                        // The only path that finishes loading without a download.
                        captionsAreLoading = false;
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    captionsAreLoading = false;
                    throwable.printStackTrace();
                });
    }

    private void downloadCaptions(List<Long> ids) {
        if (ids.size() > RFR_CAPTIONS_LIMIT) {
            // subList returns a view over the first 400 elements of the list it was given.
            ids = ids.subList(0, RFR_CAPTIONS_LIMIT);
        }

        syncCaptionsInteractor.fetchCaptionsByIds(
                ids
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> {
                    // Each emission of the fetch reloads the stored dialogues so the newly
                    // downloaded captions appear.
                    prepareRFRCaptionsList();
                    return Observable.just(true);
                })
                .subscribe(s -> {
                    // Clearing the flag allows the next loadCaptions call to check again for
                    // missing captions.
                    captionsAreLoading = false;
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    captionsAreLoading = false;
                });
    }

    private void prepareRFRDataList() {
        // Definitions and captions load independently; neither waits for the other.
        prepareRFRDefinitionsList();
        loadCaptions();
    }

    private void prepareRFRDefinitionsList() {
        // A still-running earlier load is dropped so two loads cannot both write vocabWords and
        // the list.
        if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
            vocabDisposable.dispose();
        }

        vocabDisposable = vocabInteractor.loadRFRVocabWords()
                .subscribeOn(Schedulers.io())
                .doOnNext(words -> {
                    // vocabWords is set on the io thread before mapping, so the total count is
                    // updated even if the view is gone by delivery time.
                    vocabWords = words;
                })
                .map(words -> {
                    // Each word is mapped with the same fixed second argument, 2, for every item.
                    List mapped = new ArrayList<>();

                    for (VocabWord word : words) {
                        mapped.add(
                                InbetweenDataMapper.mapVocabWord(
                                        word,
                                        Integer.valueOf(2)
                                )
                        );
                    }

                    return mapped;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vocabModels -> {
                    // The view may have been unbound while the io work ran, so delivery is skipped
                    // then.
                    if (view != null) {
                        view.setVocabList(vocabModels, vocabModels.size());
                        showInitLoadingData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();

                    if (view != null) {
                        // On failure the view gets an empty list with count 0, while vocabWords
                        // keeps its earlier value.
                        view.setVocabList(new ArrayList<>(), 0);
                    }
                });
    }

    private void prepareRFRCaptionsList() {
        if (dialogueDisposable != null && !dialogueDisposable.isDisposed()) {
            dialogueDisposable.dispose();
        }

        // No subscribeOn is set here, so the query runs on whatever scheduler the interactor's
        // observable uses.
        dialogueDisposable = dialogueInteractor.getRFRSetDialogues()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dialogueModels -> {
                    // Stored even without a view so getTotalItemsCount stays correct.
                    this.dialogueModels = dialogueModels;

                    if (view != null) {
                        view.setDialogueList(dialogueModels);
                        // Hides the caption sync progress that loadCaptions showed.
                        view.hideProgressCaptionSync();
                        showInitLoadingData();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                });
    }

    private void buildObveNia() {
        GameMode gameMode = new GameMode(4);
        // The session is built in offline mode whenever the connection check fails.
        gameMode.setOffline(!Utils.checkConnection(view.provideContext()));

        obveNiaManager.get()
                .buildNextObveNia(gameMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obveNiaSession -> {
                    if (view != null) {
                        // A non-empty session resets the course id to -1 and starts the game; an
                        // empty one opens the end-of-session screen.
                        if (!obveNiaSession.isEmpty()) {
                            obveNiaManager.get().setCourseId(-1L);
                            view.startGame();

                        } else {
                            view.startEndOfSession();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Timber.e(throwable);

                    if (view != null) {
                        // HTTP errors caused by an expired access or refresh token show no error
                        // message.
                        if (throwable instanceof HttpException && Utils.isAccessOrRefreshTokenExpired(throwable)) {
                            return;
                        }

                        view.showError(view.provideContext().getString(R.string.server_error));
                    }
                });
    }

    @Override
    public boolean isCaptionsDownloaded() {
        // False whenever no view is bound, even after captions were checked.
        return view != null && !needLoadCaptions;
    }

    @Override
    public void speachWord(final String audio, final String text, final String idElement, boolean slow) {
        if (view != null) {
            try {
                // idElement becomes the utterance id that TTSCallback later splits to find which
                // row is playing.
                speechFacade.playText(audio, Utils.cleanTextToPronance(text), primaryLang, idElement, slow);
            } catch (RuntimeException e) {
                // A runtime failure during speech setup is reported with the spoken text, and the
                // view is told to update its speech state instead of crashing.
                FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed rfr text = " + text + e.getLocalizedMessage()));
                e.printStackTrace();
                view.updateTextToSpeach();
            }
        }
    }

    @Override
    public boolean isChinese() {
        return LanguageUtils.isChinese(sharedHelper.getUserLanguage());
    }

    /**
     * A static nested class holds no reference to the presenter, only a weak one to the view.
     */
    private static class TTSCallback implements ITTSCallback {
        WeakReference<InbetweenRfrSetView> viewWeakReference;

        TTSCallback(InbetweenRfrSetView view) {
            this.viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onStartPlay(String id) {
            Timber.i("onStartPlay %s", id);

            if (viewWeakReference.get() != null) {
                // The id is split on underscores: "vocab_3_slow" calls startVocabPlay(3, true),
                // while any other prefix, such as "x_7", calls startDialogPlay(7, false).
                String[] indexes = id.split("_");

                if (indexes[0].equals("vocab")) {
                    viewWeakReference.get().startVocabPlay(Integer.parseInt(indexes[1]), id.contains("slow"));
                } else {
                    viewWeakReference.get().startDialogPlay(Integer.parseInt(indexes[1]), id.contains("slow"));
                }
            }
        }

        @Override
        public void onDonePlay(String id) {
            Timber.i("onDonePlay %s", id);

            if (viewWeakReference.get() != null) {
                String[] indexes = id.split("_");

                // An id without an underscore, such as "vocab", is skipped here.
                if (indexes.length > 1) {
                    if (indexes[0].equals("vocab")) {
                        viewWeakReference.get().doneVocabPlay(Integer.parseInt(indexes[1]));
                    } else {
                        viewWeakReference.get().doneDialogPlay(Integer.parseInt(indexes[1]));
                    }
                }
            }
        }

        @Override
        public void onErrorPlay(String id) {
            Timber.i("onErrorPlay %s", id);

            if (viewWeakReference.get() != null) {
                String[] indexes = id.split("_");

                // A playback error ends the playing state in the same way that normal completion
                // does.
                if (indexes[0].equals("vocab")) {
                    viewWeakReference.get().doneVocabPlay(Integer.parseInt(indexes[1]));
                } else {
                    viewWeakReference.get().doneDialogPlay(Integer.parseInt(indexes[1]));
                }
            }
        }

        @Override
        public void notSupportedLangError() {
            if (viewWeakReference.get() != null) {
                viewWeakReference.get().updateTextToSpeach();
            }
        }

        @Override
        public void startLoading(String utteranceId) {

        }

        @Override
        public void stopLoading(String utteranceId) {

        }
    }

    @Override
    public void processQuiz() {
        // A quiz starts only when words and dialogues together number more than zero; otherwise an
        // empty-set message is shown.
        if (getTotalItemsCount() > 0) {
            trackContentEngagedStarted();
            view.showProgressBuildingObveNia();
            buildObveNia();
        } else {
            view.showMessage(view.provideContext().getString(R.string.empty_flashcard_set));
        }
    }

    private String getUpgradeSubscriptionUrl() {
        String roleCode = user.getRoleCode();
        String url = view.provideContext().getString(R.string.pricing_url);

        // Teacher and teachers-admin roles get the academic pricing suffix added to the pricing
        // URL.
        if ("teacher".equals(roleCode) || "teachers-admin".equals(roleCode)) {
            url = url + view.provideContext().getString(R.string.pricing_academic_url_suf);
        }

        // The final URL is wrapped with the access token into an autologin link.
        return Utils.buildAutologinUrl(view.provideContext(), sharedHelper.getAccessToken(), url);
    }

    @Override
    public void onUpgradeSubscriptionClick() {
        // Three cases: in-app pricing when an Android subscription is available, a dialog naming
        // the product when the subscription is paused (flag 1), and otherwise the web pricing page
        // in a browser.
        if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
            view.openPricingActivity();

        } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
            String message = view.provideContext().getString(R.string.subscription_paused, user.getProductNameLocalized());

            DialogsManager.buildDialog(view.provideContext(), message, "Ok", (dialog, which) -> {
                dialog.dismiss();
            }).show();

        } else {
            view.openBrowserWithUrl(getUpgradeSubscriptionUrl());
        }
    }

    @Override
    public List<WordItem> getAlternativeWords(WordViewModel wordViewModel) {
        return vocabInteractor.getMappedDefinitions(wordViewModel);
    }

    @Override
    public void updateVocabLearningState() {

    }

    private void trackContentEngagedStarted() {
        // Sent with a fixed "0" id and the "rfr" label; the response is ignored and errors are
        // only printed.
        String applicationUUID = "0";

        eventsInteractor.contentEngagedStartedObservable(view.provideContext(),
                applicationUUID, "Learned", "rfr", 0, sharedHelper.redirectedByLink())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> throwable.printStackTrace());

    }
}
