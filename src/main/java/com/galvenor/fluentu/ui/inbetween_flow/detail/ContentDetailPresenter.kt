/*
 * Drives a detail screen for one item, which is either a content record (audio or video) or a
 * flashcard deck, chosen by comparing the type string with "Flashcard". bindView attaches the view
 * and subscribes to the RxBus. loadData then reads the record, the user and the best-content list
 * through the DAO session, maps them into an InbetweenDataModel for the view, and starts
 * asynchronous caption, vocabulary, rating, favorite and progress loads. Caption sync events from
 * the bus lead to loadContentVocabAndDialogues, which feeds prepareVocabListUsingDialogues and the
 * view's vocabulary list, while progress loads end in a showProgress overload that turns learned
 * and strength values into badge states. Most methods share currentContentId, contentType and the
 * view field, so bindView and loadData must run before the actions that dereference them.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail

import android.content.DialogInterface
import android.text.TextUtils
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.DialogueViewed
import com.galvenor.fluentu.db.dao.FCaption
import com.galvenor.fluentu.db.dao.FCaptionDao
import com.galvenor.fluentu.db.dao.FContent
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.db.dao.FuContentStatus
import com.galvenor.fluentu.db.dao.FuFlashcard
import com.galvenor.fluentu.db.dao.FuLearning
import com.galvenor.fluentu.db.dao.FuLearningDao
import com.galvenor.fluentu.db.dao.FuOfflineConnection
import com.galvenor.fluentu.db.dao.FuProgress
import com.galvenor.fluentu.db.dao.FuRatingDao
import com.galvenor.fluentu.db.dao.FuUserFlashcard
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao
import com.galvenor.fluentu.db.mapping.ContentMapper
import com.galvenor.fluentu.db.mapping.OfflineDataMapper
import com.galvenor.fluentu.db.mapping.PlaylistMapper
import com.galvenor.fluentu.db.room.AppRoomDatabase
import com.galvenor.fluentu.interactors.ContentStatusInteractor
import com.galvenor.fluentu.interactors.EventsInteractor
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor
import com.galvenor.fluentu.interactors.ProgressInteractor
import com.galvenor.fluentu.interactors.SubscriptionInteractor
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.IContentDataInteractor
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor
import com.galvenor.fluentu.interactors.interfaces.IPlaylistInteractor
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor
import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper
import com.galvenor.fluentu.ui.inbetween_flow.model.DialogueModel
import com.galvenor.fluentu.ui.inbetween_flow.model.InbetweenDataModel
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel
import com.galvenor.fluentu.utils.DialogsManager
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent
import com.galvenor.fluentu.utils.rxbus.events.CourseProgressEvent
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import com.galvenor.fluentu.utils.speech.SpeechFacade
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ContentDetailPresenter @Inject constructor(private val bestContentInteractor: IBestContentInteractor,
                                                 private val syncCaptionsInteractor: SyncCaptionsInteractor,
                                                 private val schoolProgressInteractor: ISchoolProgressInteractor,
                                                 private val appRoomDatabase: AppRoomDatabase,
                                                 private val dataInteractor: IContentDataInteractor,
                                                 private val sharedHelper: SharedHelper,
                                                 private val flashcardInteractor: IFlashcardInteractor) : IContentDetailPresenter {
    /**
     * Loaded from the flashcard DAO by loadData when the type is "Flashcard". When it is non-null,
     * loadData and showProgress take their flashcard branches, for example
     * isHasAccessToLearnFlashcard instead of isHasAccessToLearnContent.
     */
    private var flashcard: FuFlashcard? = null
    /**
     * Loaded by loadData for every type other than "Flashcard". isHasAccessToLearnContent reloads
     * it from the DAO when it is null and currentContentId is above 0.
     */
    var content: FContent? = null
    /**
     * View model built by InbetweenDataMapper in loadData and handed to view.bindData. Its
     * featured, dialogueOpened, addedVocab and isWatchLearnLocked values steer processQuiz,
     * buildObveNia, syncContentStatus and the badge calls.
     */
    var inbetweenDataModel: InbetweenDataModel? = null
    /**
     * Primary key for every DAO lookup in this presenter, and the id that caption sync events are
     * matched against. It stays 0 until loadData runs.
     */
    private var currentContentId: Long = 0
    /**
     * Only compared against "Flashcard"; any other value, including null, takes the content path.
     * Set by loadData, or earlier by onCreate when the screen is opened from an assignment.
     */
    private var contentType: String? = null

    @set:Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder
    @set:Inject
    lateinit var speechFacade: SpeechFacade
    /**
     * Lazy wrapper, so every database access goes through get(), and the session is only obtained
     * at first use.
     */
    @set:Inject
    lateinit var daoSession: Lazy<DaoSession>
    @set:Inject
    lateinit var progressInteractor: ProgressInteractor
    @set:Inject
    lateinit var statusInteractor: ContentStatusInteractor
    @set:Inject
    lateinit var vocabInteractor: IVocabInteractor
    @set:Inject
    lateinit var accessCheckInteractor: IAccessCheckInteractor
    /**
     * Lazy, so the manager is only obtained when loadData registers audio ids or buildObveNia
     * builds a session.
     */
    @set:Inject
    lateinit var obveNiaManager: Lazy<ObveNiaManager>
    /**
     * Active user, loaded in loadData from sharedHelper.userActiveId. isBestContent dereferences
     * it, so that check needs loadData to have found the user.
     */
    private var user: FUser? = null
    /**
     * Holds the vocabulary-progress, download, rating, favorites and buildObveNia subscriptions.
     * unbindView calls clear() rather than dispose(), so the container can accept new
     * subscriptions after a later bindView.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * RxBus subscription created by initBus. initBus, onDestroy and unbindView each dispose it
     * before it is replaced or dropped.
     */
    private var subscription: Disposable? = null
    /**
     * Subscription of the caption-and-dialogue pipeline. A new load disposes the running one
     * first, so only the latest result is written to dialogueModels.
     */
    private var captionsDisposable: Disposable? = null

    /**
     * Shared by the flashcard vocabulary load in loadData and by prepareVocabListUsingDialogues.
     * Each disposes the previous subscription before storing its own, so an older, slower load
     * cannot overwrite the newer list.
     */
    private var vocabDisposable: Disposable? = null
    /**
     * Final status-sync chain of syncContentStatus. It is disposed by
     * unsubscribeStatusAndProgress, which checkContentProgress and onDestroy call.
     */
    private var progressSubscription: Disposable? = null
    /**
     * Set to true before the game or the player starts, so that the next showProgress may animate
     * a badge change instead of redrawing it. Each showProgress run that reaches the view sets it
     * back to false.
     */
    private var checkProgressChange = false
    /**
     * Learn badge last shown: 1 is not learned, 2 is learned, 3 is learned with full strength. It
     * is 0 before the first display, and the "> 0" checks use that 0 to suppress animation.
     */
    private var lastLearnState = 0
    /**
     * Watch badge last shown by the two-argument showProgress. It is 0 before the first display,
     * so the first display never animates the watched state.
     */
    private var lastMediaState = 0
    /**
     * Progress record last passed to showProgress or updateLastProgress. buildObveNia reads its
     * learned value to set gameMode.withoutRFR.
     */
    var lastProgress: FuProgress? = null
    /**
     * Number of vocabulary and dialogue items kept when hasAccessVocabDialog is false. bindView
     * overwrites it with 5 when userState is 1 and with 2 otherwise.
     */
    private var VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT = 2
    /**
     * Guards loadCaptions so that a second sync request is not sent while one is pending. loadData
     * and unbindView reset it, and the bus handler updates it as sync events arrive.
     */
    private var captionsAreLoading = false
    /**
     * While this is true, initBus ignores CaptionsSyncEvent: the event falls into the else branch,
     * where none of the other event types match it.
     */
    private var isPlayerStarted = false
    /**
     * Raised when a sync error for the current content arrives before progress was ever synced for
     * the user language. The next SyncContentModel event clears it and reloads vocabulary and
     * dialogues from the database.
     */
    private var firstSyncInProgress = false
    /**
     * Computed in loadData from the plan, userState and best-content status. When it is false, the
     * vocabulary and dialogue lists are cut to VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT items.
     */
    private var hasAccessVocabDialog = false
    @set:Inject
    var rxBus: RxBus? = null
    @set:Inject
    var playlistInteractor: IPlaylistInteractor? = null
    @set:Inject
    var eventsInteractor: EventsInteractor? = null
    /**
     * Holds the subscription started by loadAddedVocab.
     */
    private var vocabAddedDisposable: Disposable? = null

    @JvmField
    var view: IContentDetailView? = null
    /**
     * Locale derived in init from the stored user language through
     * LanguageModel.convertLangToLocale.
     */
    private var primaryLang: Locale? = null
    /**
     * Latest vocabulary list. prepareVocabListUsingDialogues sets it for content and
     * loadFlashcardVocabAndSave sets it for flashcards. processQuiz requires it to be non-empty
     * for flashcards, and updateVocabLearningState recomputes progress from it.
     */
    private var vocabWords: List<VocabWord> = ArrayList()
    /**
     * Dialogue list, possibly cut to the premium limit. It is written from the io thread by
     * prepareVocabListUsingDialogues and from the main thread by the subscribers that trim it.
     */
    private var dialogueModels: List<DialogueModel> = ArrayList()

    /**
     * Plain accessors for the private constructor dependencies.
     */
    fun getAppRoomDatabase(): AppRoomDatabase {
        return appRoomDatabase
    }

    fun getBestContentInteractor(): IBestContentInteractor {
        return bestContentInteractor
    }

    fun getDataInteractor(): IContentDataInteractor {
        return dataInteractor
    }

    fun getFlashcardInteractor(): IFlashcardInteractor {
        return flashcardInteractor
    }

    fun getSchoolProgressInteractor(): ISchoolProgressInteractor {
        return schoolProgressInteractor
    }

    fun getSharedHelper(): SharedHelper {
        return sharedHelper
    }

    fun getSyncCaptionsInteractor(): SyncCaptionsInteractor {
        return syncCaptionsInteractor
    }

    /**
     * Request codes returned by getACTIVITY_INTERNET_RESULT and getACTIVITY_PRICING_RESULT. This
     * class compares them with nothing itself.
     */
    private val ACTIVITY_INTERNET_RESULT = 102
    private val ACTIVITY_PRICING_RESULT = 104

    init {
        val applicationComponent = FluentUApplication.getAppComponent()
        val inbetweenComponent = DaggerInbetweenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
        inbetweenComponent.inject(this)
        primaryLang = LanguageModel.convertLangToLocale(sharedHelper.userLanguage)
    }

    /**
     * Replaces any earlier bus subscription with one whose handler runs on the main thread. A
     * subscription that was already disposed is not disposed again; it is simply overwritten by
     * the new one.
     */
    private fun initBus() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
                subscription = null
            }
        }
        // Only CaptionsSyncEvent, ErrorRevisionModel with event type 1, NetworkErrorModel and
        // SyncContentModel (the last only while firstSyncInProgress) have an effect; every other
        // event is dropped.
        subscription = rxBus!!.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event: Any ->
                            if (event is CaptionsSyncEvent && !isPlayerStarted) {
                                Timber.d("CaptionsSyncEvent")
                                // The current content reported a non-error state, so the captions
                                // are treated as available: the spinner is hidden and vocabulary
                                // and dialogues are built from the local caption rows.
                                if (event.captionStateSyncObject.contentId == currentContentId && event.captionStateSyncObject.syncState != SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                                    captionsAreLoading = false
                                    view!!.hideProgressCaptionSync()
                                    loadContentVocabAndDialogues(currentContentId)
                                } else if (event.captionStateSyncObject.contentId == currentContentId) {
                                    // Reached only for the current content in the ERROR state. It
                                    // keeps the spinner visible and, when progress was never
                                    // synced for this language, waits for a SyncContentModel event
                                    // before reloading.
                                    captionsAreLoading = true
                                    view!!.showProgressCaptionSync()
                                    if (!sharedHelper.getProgressPreviosSynced(sharedHelper.userLanguage)) {
                                        firstSyncInProgress = true
                                    }
                                } else if (event.captionStateSyncObject.syncState == SyncCaptionsInteractor.ContentCaptionSyncState.ERROR) {
                                    // An ERROR for a different content id still shows the captions
                                    // error on this screen. Non-error events for other ids are
                                    // ignored.
                                    Timber.d("CaptionsSyncEvent ERROR")
                                    captionsAreLoading = false
                                    view!!.captionsLoadingError(view!!.provideContext().getString(R.string.error_loading_captions))
                                }
                            } else {
                                // This check returns early, so a version error is never also
                                // treated as a network error.
                                if (event is ErrorRevisionModel && event.getEventType() == 1) {
                                    Timber.d("ErrorRevisionModel %s", event.getEventType())
                                    view!!.showError(view!!.provideContext().getString(R.string.app_version_error))
                                    return@subscribe
                                }
                                if (event is NetworkErrorModel) {
                                    view!!.showError(
                                            view!!.provideContext().getString(R.string.server_error))
                                } else if (event is SyncContentModel && firstSyncInProgress) {
                                    // Clearing the flag first means only the first
                                    // SyncContentModel after a caption error triggers a reload.
                                    firstSyncInProgress = false
                                    loadContentVocabAndDialogues(currentContentId)
                                }
                            }
                        },
                        { throwable -> ContentDetailPresenterInitBusClosure2.invoke(throwable) })
    }

    /**
     * While the player runs, caption sync events are ignored (see initBus). watchOrListenClicked
     * also sets this to true.
     */
    override fun setPlayerStarted(playerStarted: Boolean) {
        isPlayerStarted = playerStarted
    }

    /**
     * Drops the bus subscription and the progress sync, then detaches the view.
     * compositeDisposable and captionsDisposable are handled by unbindView instead.
     */
    fun onDestroy() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
                subscription = null
            }
        }
        unsubscribeStatusAndProgress()
        view = null
    }

    /**
     * Main entry after bindView: it dereferences view, so the view must be bound first. For a
     * "Flashcard" type it loads a deck; otherwise it loads content and requests captions. With a
     * stored user it builds and binds the view model. Rating, favorites, progress and vocabulary
     * state are then refreshed, and fromPlayer immediately replays the watch or listen action.
     */
    override fun loadData(type: String, id: Long, fromPlayer: Boolean) {
        Timber.d("loadContentById contentType = $type, id $id")
        currentContentId = id
        contentType = type
        // Only one of flashcard and content is assigned per call; the other keeps whatever value
        // it had.
        if ("Flashcard" == type) {
            flashcard = daoSession.get().fuFlashcardDao.load(id)
        } else {
            content = daoSession.get().fContentDao.load(id)
        }
        // A missing record ends loading here, before captions, user, rating or progress are
        // touched.
        if (content == null && flashcard == null) {
            Timber.e("Content not found in database id = %s", id)
            view!!.finishLoading()
            return
        } else {
            // Reset before loadCaptions, so that a sync request left pending by an earlier load
            // does not block this one.
            captionsAreLoading = false
            if ("Flashcard" != type) {
                loadCaptions(id)
            }
            // When no user row exists, the view model is never built or bound, but the rating,
            // favorites and progress steps below still run.
            val userId = sharedHelper.userActiveId
            user = daoSession.get().fUserDao.load(userId.toLong())
            if (user != null) {
                // true when the content is missing from the user's best content list
                var notBestContent = false
                // The best-content list is consulted only when userState is 1; otherwise
                // notBestContent stays false. A null list also leaves it false.
                if (FluentUApplication.userState == 1) {
                    val bestContents = bestContentInteractor.getBestContent(sharedHelper.userLanguage, user!!.languageLevel.toInt(), sharedHelper.userLocale)
                    bestContents?.let {
                        var found = false
                        for (bestContent in it) {
                            if (bestContent.contentId == currentContentId) {
                                found = true
                                break
                            }
                        }
                        notBestContent = !found
                    }
                }
                if ("Flashcard" != type) {
                    loadAddedVocab(currentContentId)
                    // For userState 0, checkAccessVocabDialog returns true for premium content
                    // under a free base plan, so access is denied only in that case. For other
                    // states, access requires the content to be in the best list: a content id
                    // found there gives true.
                    hasAccessVocabDialog = if (FluentUApplication.userState == 0) {
                        !checkAccessVocabDialog(user)
                    } else {
                        !notBestContent
                    }
                    inbetweenDataModel = InbetweenDataMapper.mapFromContentModel(content, accessCheckInteractor.isFreePlan(user), notBestContent)
                } else {
                    val stateEnabled = FluentUApplication.userState == 1
                    // Deck access needs both a non-free plan for this deck and a userState other
                    // than 1. For example, userState 1 gives false whatever the plan.
                    hasAccessVocabDialog = !isFreePlan(user) && !stateEnabled
                    inbetweenDataModel = InbetweenDataMapper.mapFromFlashcardModel(flashcard, accessCheckInteractor.isFreePlan(user), stateEnabled)
                }
                // The user language is capitalised before LanguageUtils.getLangByLocale resolves
                // the display name for the user locale.
                val language = Utils.firstLetterToUpperCase(sharedHelper.userLanguage)
                inbetweenDataModel?.language = LanguageUtils.getLangByLocale(sharedHelper.userLocale, language)
                // Content uses the "content" image type and decks use "deck"; both are keyed by
                // currentContentId.
                val imageType = if ("Flashcard" != type) "content" else "deck"
                inbetweenDataModel?.imageUrl = imageUrlBuilder.getBigImageUrl(currentContentId, imageType)
                // A stored DialogueViewed row, written by markContentDialogueOpened, is what marks
                // the dialogue as opened.
                val dialogueViewed = daoSession.get().dialogueViewedDao.load(currentContentId)
                inbetweenDataModel?.dialogueOpened = dialogueViewed != null
                // bindData runs synchronously. The caption, vocabulary and rating loads started
                // elsewhere finish later and update the view through separate calls.
                view!!.bindData(inbetweenDataModel!!)
                content?.let {
                    // For audio content, the view's audio ids are handed to the session manager.
                    if (it.getContentType() == "audio") {
                        obveNiaManager.get().setAudioIds(view!!.getAudioIds())
                    }
                }
                // Decks have no captions, so their vocabulary comes from the flashcard words. The
                // second argument of setVocabList is the full count; no trimming happens on this
                // path.
                if (flashcard != null) {
                    if (vocabDisposable != null) {
                        if (!vocabDisposable!!.isDisposed) {
                            vocabDisposable!!.dispose()
                        }
                    }
                    vocabDisposable = loadFlashcardVocabAndSave(id)
                            .subscribe({ vocabModels: List<VocabModel> ->
                                if (view != null) {
                                    view!!.setVocabList(vocabModels, vocabModels.size)
                                }
                            }, { throwable -> ContentDetailPresenterLoadDataClosure2.invoke(throwable) })
                }
            }
            // Tags later crash reports with the id of the item being shown.
            FirebaseCrashlytics.getInstance().setCustomKey("content_id", id)
            updateContentRating()
            updateFavoritesState()
            // Decks sync progress directly; content goes through checkContentProgress, which also
            // cancels any earlier status sync.
            if ("Flashcard" == contentType) {
                syncFlashcardProgress()
            } else {
                checkContentProgress()
            }
            // This uses the vocabWords and dialogueModels held at this moment. The asynchronous
            // loads started above push their own results to the view when they complete.
            updateVocabLearningState()
            // When the screen is reopened from the player, the watch or listen action runs again.
            // It needs content to be non-null.
            if (fromPlayer) {
                watchOrListenClicked(id)
            }
        }
    }

    /**
     * Loads the vocabulary stored for the content on io, writes it to
     * inbetweenDataModel.addedVocab, and preloads audio for every word that has a non-empty audio
     * id. For example, three words where one has empty audio give two preloaded ids. The result is
     * dropped when the view is gone.
     */
    private fun loadAddedVocab(contentId: Long) {
        vocabAddedDisposable = vocabInteractor.loadContentVocab(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vocabWords ->
                    if (view != null) {
                        Timber.d("prepareVocabListUsingDialogues subscribe")
                        if (inbetweenDataModel != null) {
                            inbetweenDataModel!!.addedVocab = vocabWords
                        }
                        if (vocabWords.isNotEmpty()) {
                            val audioIds: MutableList<String> = ArrayList()
                            for (vocabWord in vocabWords) {
                                if (vocabWord != null) {
                                    if (!TextUtils.isEmpty(vocabWord.audio)) {
                                        audioIds.add(vocabWord.audio)
                                    }
                                }
                            }

                            if (audioIds.isNotEmpty()) {
                                speechFacade.preloadAudiosByIds(audioIds)
                            }
                        }
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    // On failure an empty list replaces addedVocab, but only while a view is still
                    // attached.
                    Timber.e(throwable)
                    if (view != null) {
                        inbetweenDataModel!!.addedVocab = emptyList()
                    }
                })
    }

    /**
     * True only when a deck with currentContentId exists, is marked premium (isPremium == 1), and
     * accessCheckInteractor.isFreeBasePlan(user) holds. Content ids find no deck and give false.
     */
    private fun isFreePlan(user: FUser?): Boolean {
        val flashcard = daoSession.get().fuFlashcardDao.load(currentContentId)
        return (flashcard != null
                && flashcard.isPremium != null && flashcard.isPremium.toInt() == 1
                && accessCheckInteractor.isFreeBasePlan(user))
    }

    /**
     * Deck access rules: a premium deck is open on a non-free plan, a non-premium official deck is
     * open to everyone, and a non-official deck is open on a non-free plan. For example, a premium
     * official deck on a free plan gives false. A missing deck or an IllegalArgumentException also
     * gives false.
     */
    private fun isHasAccessToLearnFlashcard(): Boolean {
        return try {
            val flashcard = daoSession.get().fuFlashcardDao.load(currentContentId)
            if (flashcard != null) {
                val isOfficial = flashcard.isOfficial != null && flashcard.isOfficial.toInt() == 1
                if (flashcard.isPremium != null && flashcard.isPremium.toInt() == 1 && !accessCheckInteractor.isFreePlan()) {
                    return true
                }
                if (flashcard.isPremium != null && flashcard.isPremium.toInt() == 0 && isOfficial) {
                    return true
                }
                return !isOfficial && !accessCheckInteractor.isFreePlan()
            }
            false
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            false
        }
    }

    fun getACTIVITY_INTERNET_RESULT(): Int {
        return ACTIVITY_INTERNET_RESULT
    }

    fun getACTIVITY_PRICING_RESULT(): Int {
        return ACTIVITY_PRICING_RESULT
    }

    /**
     * Accessors that let callers read or seed the badge states used to decide between animating
     * and plainly updating.
     */
    fun getLastMediaState(): Int {
        return lastMediaState
    }

    fun setLastMediaState(lastMediaState: Int) {
        this.lastMediaState = lastMediaState
    }

    fun getLastLearnState(): Int {
        return lastLearnState
    }

    fun setLastLearnState(lastLearnState: Int) {
        this.lastLearnState = lastLearnState
    }

    /**
     * Both branches store the argument, so null clears lastProgress.
     */
    internal fun updateLastProgress(progress: FuProgress?) {
        if (progress == null) {
            lastProgress = null
        } else {
            lastProgress = progress
        }
    }

    /**
     * Badge states: learn 3 needs learned and strength both at 100, learn 2 needs learned at 100
     * only, otherwise learn 1. For fully learned content, the watch badge comes from watchStatus
     * (0 gives 2, 1 gives 1, 2 or 3 give 3, anything else 2), while decks get 1 and content
     * without a status row gets 2. For example, learned 100, strength 80 and watchStatus 2 give
     * learn 2 and watch 3.
     */
    internal fun showProgress(progress: FuProgress?, animatePointArrow: Boolean) {
        Timber.d("Show progress called")
        val learnBadgeState: Int
        val watchBadgeState: Int
        // Access is checked before the null test, so it is evaluated even when nothing will be
        // shown.
        val isHasAccessToLearn = if (flashcard != null) {
            isHasAccessToLearnFlashcard()
        } else {
            isHasAccessToLearnContent
        }
        // lastProgress is updated even when progress is null or the view is gone, because
        // buildObveNia reads it later.
        updateLastProgress(progress)
        // Without progress or a view, the badge states and checkProgressChange are left untouched.
        if (progress != null && view != null) {
            val status = daoSession.get().fuContentStatusDao.load(currentContentId)
            // A null learned or strength value counts as 0, so such a record falls into the
            // not-learned branches.
            val learned = if (progress.learned == null) 0f else progress.learned
            val strength = if (progress.strength == null) 0f else progress.strength
            if (learned == 100f) {
                learnBadgeState = if (strength == 100f) 3 else 2
                watchBadgeState = if (status != null && status.watchStatus != null) {
                    if ("Flashcard" == contentType) {
                        1
                    } else {
                        when (status.watchStatus.toInt()) {
                            0 -> 2
                            1 -> 1
                            2, 3 -> 3
                            else -> 2
                        }
                    }
                } else if ("Flashcard" == contentType) {
                    1
                } else {
                    2
                }
                // A changed learn badge has priority. For example, lastLearnState 1 becoming 2
                // after a game calls animateLearnedState even when the watch badge changed too.
                if (checkProgressChange && lastLearnState > 0 && lastLearnState != learnBadgeState) {
                    view!!.animateLearnedState(learned.toInt(), watchBadgeState, learnBadgeState, inbetweenDataModel?.dialogueOpened ?: false)
                } else {
                    // Only when the learn badge is unchanged can a changed watch badge animate.
                    // With lastMediaState 0 (first display) this never animates.
                    if (checkProgressChange && lastMediaState > 0 && watchBadgeState != lastMediaState) {
                        view!!.animateContentWatchedState(isHasAccessToLearn, learnBadgeState, animatePointArrow)
                    } else {
                        view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learned.toInt(), animatePointArrow, inbetweenDataModel?.dialogueOpened ?: false)
                    }
                }
            } else if (("Flashcard" == contentType || status != null) && status.isWatched != null && status.isWatched.toInt() != 0) {
                // Watched but not fully learned: both badges are 1. The watched animation plays
                // only when the previous watch badge was 2.
                watchBadgeState = 1
                learnBadgeState = 1
                if (checkProgressChange && lastMediaState == 2) {
                    view!!.animateContentWatchedState(isHasAccessToLearn, watchBadgeState, animatePointArrow)
                } else {
                    view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learned.toInt(), animatePointArrow, inbetweenDataModel?.dialogueOpened ?: false)
                }
            } else {
                // Neither learned nor watched: watch badge 2 and learn badge 1, always drawn
                // without animation.
                watchBadgeState = 2
                learnBadgeState = 1
                view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learned.toInt(), animatePointArrow, inbetweenDataModel?.dialogueOpened ?: false)
            }
            // The shown states become the baseline for the next call. Resetting
            // checkProgressChange makes later refreshes plain redraws until a new game or playback
            // sets it again.
            lastLearnState = learnBadgeState
            lastMediaState = watchBadgeState
            checkProgressChange = false
        }
    }

    /**
     * For userState 1, access equals best-list membership. Otherwise premiumPlan 1 needs a
     * non-free plan, premiumPlan 0 is always open, and a null premiumPlan or missing content gives
     * false.
     */
    private val isHasAccessToLearnContent: Boolean
        get() {
            if (FluentUApplication.userState == 1) {
                return isBestContent()
            } else {
                try {
                    // An empty type is only reported to Crashlytics; the check continues with the
                    // content record.
                    if (TextUtils.isEmpty(contentType)) {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Empty ContentType  and contentId = $currentContentId"))
                    }
                    // The record is reloaded when it was never loaded, for example when loadData
                    // took the flashcard path or has not run yet.
                    if (content == null && currentContentId > 0) {
                        content = daoSession.get().fContentDao.load(currentContentId)
                    }
                    return if (content != null) {
                        // IllegalArgumentException from the DAO or the access check is logged and
                        // turns into false.
                        if (content!!.getPremiumPlan() != null && content!!.getPremiumPlan().toInt() == 1) {
                            !accessCheckInteractor.isFreePlan()
                        } else {
                            content!!.getPremiumPlan() != null && content!!.getPremiumPlan().toInt() == 0
                        }
                    } else {
                        false
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e)
                }
                return false
            }
        }

    /**
     * Watched means a status row whose isWatched is non-zero and whose watchStatus is null or
     * non-zero. For example, isWatched 1 with watchStatus 0 gives false, and no status row gives
     * false.
     */
    override fun isContentWatched(): Boolean {
        val status = daoSession.get().fuContentStatusDao.load(currentContentId)
        if (status != null && status.isWatched != null) {
            // The null test here cannot succeed, since the outer condition already excluded a null
            // isWatched.
            if (status.isWatched == null || status.isWatched.toInt() == 0) {
                return false
            } else if (status.watchStatus != null) {
                return !(status.watchStatus.toInt() == 0)
            }
            return true
        }
        return false
    }

    /**
     * Upserts the status row keyed by currentContentId and queues it for server sync through an
     * offline-connection row. watchStatus becomes 1 and watchCount increases on every call, even
     * when isWatched is false; a null count becomes 1.
     */
    override fun setIsWatched(isWatched: Boolean) {
        var status = daoSession.get().fuContentStatusDao.load(currentContentId)
        if (status == null) {
            status = FuContentStatus()
            status.pk = currentContentId
        }
        status.isWatched = if (isWatched) 1 else 0
        status.watchStatus = 1
        status.watchCount = (if (status.watchCount == null) 0 else status.watchCount) + 1
        daoSession.get().fuContentStatusDao.insertOrReplace(status)
        // The offline-connection row points to the status that was just written.
        val offlineConnection = OfflineDataMapper.createForContentStatus(status.pk)
        daoSession.get().fuOfflineConnectionDao.insertOrReplace(offlineConnection)
    }

    /**
     * Turns captions accepted by the filter closure into ids, then asks progressInteractor for a
     * map from id to state. An empty input still produces one (empty) id list, because toList
     * emits even when nothing passes.
     */
    private fun captionsLearnStatusObservable(captions: List<FCaption>): Observable<Map<Long, Int>> {
        return Observable.fromIterable(captions)
                .filter { caption -> ContentDetailPresenterCaptionsLearnStatusObservableClosure.invoke(caption) }
                .map { caption -> ContentDetailPresenterCaptionsLearnStatusObservableClosure2.invoke(caption) }
                .toList()
                .toObservable()
                .flatMap { captionIds -> progressInteractor.checkCaptionsProgressState(captionIds) }
    }

    /**
     * Posts the recalculated progress of the course as a one-item CourseProgressEvent on the bus.
     * No scheduler is set and the subscription is not kept, so it runs wherever the interactor's
     * observable runs.
     */
    override fun recalculateRelatedCourseProgress(courseId: Int) {
        progressInteractor.calculateCourseProgressObservable(courseId)
                .subscribe({ progress ->
                    Timber.d("RecalculateRelatedCourseProgress")
                    rxBus?.send(CourseProgressEvent(listOf(progress)))
                }, { throwable -> ContentDetailPresenterRecalculateRelatedCourseProgressClosure2.invoke(throwable) })
    }

    /**
     * Same shape as captionsLearnStatusObservable, with dialogue models as the source of the
     * caption ids.
     */
    private fun dialogsLearnStatusObservable(dialogues: List<DialogueModel>): Observable<Map<Long, Int>> {
        return Observable.fromIterable(dialogues)
                .filter { dialog -> ContentDetailPresenterDialogsLearnStatusObservableClosure.invoke(dialog) }
                .map { dialog -> ContentDetailPresenterDialogsLearnStatusObservableClosure2.invoke(dialog) }
                .toList()
                .toObservable()
                .flatMap { captionIds -> progressInteractor.checkCaptionsProgressState(captionIds) }
    }

    /**
     * Reads the caption rows of the content on io ordered by startTime, passes them through the
     * expand, side-effect and filter closures, and joins them with their learn states into
     * DialogueModel items. The doOnNext step starts the vocabulary load on the io thread before
     * the main-thread subscriber trims the dialogue list. Any failure becomes an empty list.
     */
    private fun loadContentVocabAndDialogues(contentId: Long) {
        // Cancelling the previous pipeline keeps an older, slower load from overwriting
        // dialogueModels.
        if (captionsDisposable != null) {
            if (!captionsDisposable!!.isDisposed) {
                captionsDisposable!!.dispose()
            }
        }
        // Observable.just emits once, so the whole pipeline yields a single ordered list.
        val loadDialoguesObservable: Observable<List<DialogueModel>> = Observable.just(contentId)
                .subscribeOn(Schedulers.io())
                .map { id ->
                    daoSession.get()
                            .fCaptionDao
                            .queryBuilder()
                            .where(FCaptionDao.Properties.Content.eq(id))
                            .orderAsc(FCaptionDao.Properties.StartTime)
                            .build()
                            .list()
                }
                .flatMap { captions -> ContentDetailPresenterLoadContentVocabAndDialoguesClosure2.invoke(captions) }
                .doOnNext { caption -> ContentDetailPresenterLoadContentVocabAndDialoguesClosure3.invoke(caption) }
                .filter { caption -> ContentDetailPresenterLoadContentVocabAndDialoguesClosure4.invoke(caption) }
                .toList()
                .toObservable()
                .flatMap { captions -> Observable.zip(captionsLearnStatusObservable(captions), Observable.just(captions),
                        { progressMap, captionList ->
                           ContentDetailPresenterLoadContentVocabAndDialoguesClosure5x1.invoke(progressMap, captionList) })
                }
                .doOnNext { orderedCaptions -> prepareVocabListUsingDialogues(orderedCaptions) }
                .onErrorReturnItem(ArrayList())
                .observeOn(AndroidSchedulers.mainThread())
        // prepareVocabListUsingDialogues has already stored the untrimmed list; this callback
        // replaces it with the trimmed one.
        captionsDisposable = loadDialoguesObservable.subscribe({ dialogs ->
            dialogueModels = dialogs
            // For example, with a limit of 2, no access and 7 dialogues, only the first 2 are
            // kept.
            if (!hasAccessVocabDialog && dialogueModels.size > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) {
                dialogueModels = dialogueModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT)
            }
        }, { throwable -> ContentDetailPresenterLoadContentVocabAndDialoguesClosure8.invoke(throwable) })
    }

    /**
     * Stores the dialogues, cancels any earlier vocabulary load, and fetches the words for these
     * captions. It keeps them in vocabWords, joins them with their learn states, and shows them.
     * The list shown may be cut to the premium limit, but the count passed is the full size, so
     * the view can tell how many are hidden.
     */
    private fun prepareVocabListUsingDialogues(orderedCaptions: List<DialogueModel>) {
        dialogueModels = orderedCaptions
        if (vocabDisposable != null) {
            if (!vocabDisposable!!.isDisposed) {
                vocabDisposable!!.dispose()
            }
        }
        vocabDisposable = vocabInteractor
                .getVocabListForCaptions(orderedCaptions)
                .doOnNext { dbVocabs -> vocabWords = dbVocabs }
                .subscribeOn(Schedulers.io())
                .flatMap { dbVocabs -> Observable.zip(learnStatusObservable(dbVocabs), Observable.just(dbVocabs), { progressMap, vocabList -> ContentDetailPresenterPrepareVocabListUsingDialoguesClosure2x1.invoke(progressMap, vocabList) }) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vocabModels ->
                    if (view != null) {
                        Timber.d("prepareVocabListUsingDialogues subscribe")
                        // For example, 12 words with no access and a limit of 5 show 5 items with
                        // a count of 12.
                        view!!.setVocabList(if (!hasAccessVocabDialog && vocabModels.size > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) vocabModels.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) else vocabModels, vocabModels.size)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    Timber.e(throwable)
                    if (view != null) {
                        // A failed load clears the list and reports a count of 0.
                        view!!.setVocabList(ArrayList(), 0)
                    }
                })
    }

    /**
     * Maps each word to an id through the closure and asks progressInteractor for their states in
     * one call.
     */
    private fun learnStatusObservable(vocabs: List<VocabWord>): Observable<Map<Long, Int>> {
        return Observable.fromIterable(vocabs)
                .map { vocab -> ContentDetailPresenterLearnStatusObservableClosure.invoke(vocab) }
                .toList()
                .toObservable()
                .flatMap { vocabIds -> progressInteractor.checkVocabProgressState(vocabIds) }
    }

    /**
     * Wraps learnStatusObservable for a word list already in hand and maps words and states into
     * VocabModel items through the closure.
     */
    private fun vocabWordWithProgressObservable(vocabListForWords: List<VocabWord>): Observable<List<VocabModel>> {
        return Observable.just(vocabListForWords)
                .flatMap { dbVocabs -> Observable.zip(learnStatusObservable(dbVocabs), Observable.just(dbVocabs), { progressMap, vocabList -> ContentDetailPresenterVocabWordWithProgressObservableClosure1x1.invoke(progressMap, vocabList) }) }
    }

    /**
     * Recomputes learn states for the vocabulary and dialogues already held, for content only.
     * Empty lists are skipped. The vocabulary result goes to the view with the same trimming rule
     * as prepareVocabListUsingDialogues, while the dialogue result is only stored.
     */
    private fun updateVocabLearningState() {
        if ("Flashcard" != contentType) {
            if (vocabWords.isNotEmpty()) {
                compositeDisposable.add(Observable.zip(learnStatusObservable(vocabWords), Observable.just(vocabWords), { progressMap, vocabList -> ContentDetailPresenterUpdateVocabLearningStateClosure.invoke(progressMap, vocabList) })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ vocabList ->
                            view!!.setVocabList(if (!hasAccessVocabDialog && vocabList.size > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) vocabList.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) else vocabList, vocabList.size)
                        }) { throwable: Throwable ->
                            Timber.e(throwable)
                            throwable.printStackTrace()
                            view!!.setVocabList(ArrayList(), 0)
                        })
            }
            if (dialogueModels.isNotEmpty()) {
                compositeDisposable.add(Observable.zip(dialogsLearnStatusObservable(dialogueModels), Observable.just(dialogueModels), { progressMap, dialogList -> ContentDetailPresenterUpdateVocabLearningStateClosure4.invoke(progressMap, dialogList) })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dialogues ->
                            if (!hasAccessVocabDialog && dialogues.size > VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT) {
                                dialogueModels = dialogues.subList(0, VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT)
                            } else {
                                dialogueModels = dialogues
                            }
                        }) { throwable: Throwable ->
                            Timber.e(throwable)
                            throwable.printStackTrace()
                            // A dialogue failure clears the vocabulary list in the view.
                            view!!.setVocabList(ArrayList(), 0)
                        })
            }
        }
    }

    /**
     * Disposes the status-sync chain but keeps the reference, so calling this twice is harmless.
     */
    private fun unsubscribeStatusAndProgress() {
        if (progressSubscription != null) {
            if (!progressSubscription!!.isDisposed) {
                progressSubscription!!.dispose()
            }
        }
    }

    /**
     * Cancelling first ensures that only one final sync chain of syncContentStatus is active at a
     * time.
     */
    private fun checkContentProgress() {
        unsubscribeStatusAndProgress()
        syncContentStatus()
    }

    override fun isChineseOrJapanese(): Boolean {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.userLanguage)
    }

    /**
     * Linear scan of the best-content list for currentContentId. A null list gives false. It needs
     * user to have been loaded by loadData.
     */
    override fun isBestContent(): Boolean {
        val bestContentIds = bestContentInteractor.getBestContent(sharedHelper.userLanguage, user!!.languageLevel.toInt(), sharedHelper.userLocale)
        if (bestContentIds != null) {
            for (bestContent in bestContentIds) {
                if (bestContent.contentId == currentContentId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only when the stored audio load status equals ContentMapper.STATUS_DOWNLOADED.
     */
    override fun isDownloadedContent(): Boolean {
        return dataInteractor.getAudioLoadStatus(currentContentId) == ContentMapper.STATUS_DOWNLOADED
    }

    /**
     * Decks have no captions, so they count as downloaded. Content counts only when a view is
     * attached and the record's areCaptDownl flag equals 1.
     */
    override fun isCaptionsDownloaded(): Boolean {
        if ("Flashcard" == contentType) {
            return true
        }
        return if (view != null) {
            val content = daoSession.get().fContentDao.load(currentContentId)
            content.getAreCaptDownl() != null && content.getAreCaptDownl().toInt() == 1
        } else {
            false
        }
    }

    /**
     * Does nothing when the item is already downloaded. Otherwise it shows the in-progress state
     * and preloads deck or content data on io. On success it shows the downloaded state; on
     * failure the error closure runs.
     */
    override fun startDownload() {
        if (!isDownloadedContent()) {
            view!!.updateDowloadStatus(ContentMapper.STATUS_PROGRESS)
            val loadObservable: Observable<Boolean>
            loadObservable = if ("Flashcard" == contentType) {
                dataInteractor.preloadFlashcardData(currentContentId)
            } else {
                // For content, contentType is dereferenced, so loadData must have set it.
                dataInteractor.preloadContentData(currentContentId, contentType!!)
            }
            compositeDisposable.add(loadObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        view!!.updateDowloadStatus(ContentMapper.STATUS_DOWNLOADED)
                    }, { throwable -> ContentDetailPresenterStartDownloadClosure2.invoke(throwable) }))
        }
    }

    /**
     * Needs an attached view. Online, and with no sync pending, it marks captions as loading and
     * requests a sync for this id; the bus handler in initBus reacts to the CaptionSyncEvent for
     * this id. Offline, it hides the spinner and builds vocabulary and dialogues from the captions
     * already stored.
     */
    override fun loadCaptions(id: Long) {
        if (view != null) {
            if (Utils.checkConnection(view!!.provideContext())) {
                if (!captionsAreLoading) {
                    captionsAreLoading = true
                    syncCaptionsInteractor.subscribeToCaptionSync(listOf(id))
                }
            } else {
                captionsAreLoading = false
                view!!.hideProgressCaptionSync()
                loadContentVocabAndDialogues(currentContentId)
            }
        }
    }

    /**
     * Access passes when either the content rule or the deck rule allows it; otherwise the
     * role-based access dialog is shown. Decks need vocabulary. Content must be watched and be
     * featured or have words to learn. Unwatched content gets a watch or listen prompt.
     */
    override fun processQuiz() {
        var message = ""
        if (isHasAccessToLearnContent || isHasAccessToLearnFlashcard()) {
            if ("Flashcard" == contentType) {
                if (vocabWords.isNotEmpty()) {
                    trackContentEngagedStarted("Learned")
                    view!!.showProgressBuildingObveNia()
                    buildObveNia()
                } else {
                    view!!.showMessage(view!!.provideContext().getString(R.string.empty_flashcard_set))
                }
            } else if (isContentWatched()) {
                if (inbetweenDataModel != null && inbetweenDataModel!!.featured
                        || inbetweenDataModel != null && inbetweenDataModel!!.hasWordsToLearn()) {
                    trackContentEngagedStarted("Learned")
                    view!!.showProgressBuildingObveNia()
                    buildObveNia()
                } else {
                    view!!.showMessage(view!!.provideContext().getString(R.string.unlock_quiz))
                }
            } else {
                if (content != null && content!!.getContentType() == "video") {
                    message = view!!.provideContext().getString(R.string.dialog_message_watch_video)
                } else if (content != null && content!!.getContentType() == "audio") {
                    message = view!!.provideContext().getString(R.string.dialog_message_listen_to_audio)
                }
                // For content that is neither video nor audio, the message stays empty and an
                // empty message is shown.
                view!!.showMessage(message)
            }
        } else {
            detectUserRoleCode()
        }
    }

    /**
     * Students get the student dialog; every other role, or a missing user, gets the non-student
     * dialog.
     */
    override fun detectUserRoleCode() {
        if (user != null && "student" == user!!.roleCode) {
            view!!.showStudentAccessDialog()
        } else {
            view!!.showNonStudentAccessDialog()
        }
    }

    /**
     * Session length is 2 for decks, 1 for featured content and 5 for other content, which is also
     * the default when the model is null. withoutRFR is true unless the last progress is learned
     * at 100 or more. For example, learned 60 gives true.
     */
    private fun buildObveNia() {
        var sessionLen = 5
        if ("Flashcard" == contentType) {
            sessionLen = 2
        } else if (inbetweenDataModel != null) {
            sessionLen = if (inbetweenDataModel!!.featured) 1 else 5
        }
        val gameMode = GameMode(sessionLen, currentContentId)
        // The session is marked offline when no connection is available at build time.
        gameMode.isOffline = !Utils.checkConnection(view!!.provideContext())
        gameMode.withoutRFR = lastProgress?.learned == null || lastProgress!!.learned < 100
        // A non-empty result saves the learning status on the io thread before the main-thread
        // callback starts the game.
        compositeDisposable.add(obveNiaManager.get()
                .buildNextObveNia(gameMode)
                .subscribeOn(Schedulers.io())
                .doOnNext { if (!it.isEmpty) saveLearningStatus() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ obvenia ->
                    if (view != null) {
                        // A non-empty result resets the course id to -1 and arms
                        // checkProgressChange, so the progress refresh after the game can animate.
                        // An empty result opens the end-of-session screen instead.
                        if (!obvenia.isEmpty) {
                            obveNiaManager.get().setCourseId(-1)
                            checkProgressChange = true
                            view!!.startGame()
                        } else {
                            view!!.startEndOfSession(currentContentId)
                        }
                    }
                }) { throwable: Throwable ->
                    Timber.e(throwable)
                    throwable.printStackTrace()
                    if (view != null) {
                        // An HttpException for an expired access or refresh token is dropped
                        // silently. Other errors are sent to Crashlytics and shown as a server
                        // error.
                        if (throwable is HttpException && Utils.isAccessOrRefreshTokenExpired(throwable)) {
                            return@subscribe
                        }
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        view!!.showError(view!!.provideContext().getString(R.string.server_error))
                    }
                })
    }

    /**
     * Marks the item as watched and saves the learning status. Setting isPlayerStarted mutes
     * caption sync events, and checkProgressChange lets the next progress refresh animate. Only
     * audio and video types open a player; content must be non-null here.
     */
    override fun watchOrListenClicked(id: Long) {
        setIsWatched(true)
        val contentType = content!!.getContentType()
        saveLearningStatus()
        isPlayerStarted = true
        checkProgressChange = true
        if (contentType == "audio") {
            if (view != null) {
                trackContentEngagedStarted("Listened")
                view!!.listenAudio()
            }
        } else if (contentType == "video") {
            if (view != null) {
                trackContentEngagedStarted("Watched")
                view!!.watchVideo()
            }
        }
    }

    /**
     * Loads deck progress, stores it in lastProgress, and shows it with the deck-style overload.
     * This subscription is not kept.
     */
    private fun syncFlashcardProgress() {
        progressInteractor.loadFlashcardProgressObservable(currentContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ progress ->
                    updateLastProgress(progress)
                    showProgress(lastProgress)
                }, { throwable -> ContentDetailPresenterSyncFlashcardProgressClosure2.invoke(throwable) })
    }

    /**
     * Deck-style display: the watch badge is always 1 and animatePointArrow is always false. The
     * learn badge is 3, 2 or 1 as in the other overload. Animation plays only when
     * checkProgressChange is set and the badge rises to 3 from 1 or 2. For example, lastLearnState
     * 2 with learned and strength at 100 calls animateLearnedState.
     */
    private fun showProgress(progress: FuProgress?) {
        val isHasAccessToLearn = if (flashcard != null) {
            isHasAccessToLearnFlashcard()
        } else {
            isHasAccessToLearnContent
        }

        var learnBadgeState = 1
        val watchBadgeState = 1
        if (progress != null && view != null) {
            // The percentage passed to the view comes from this learned value.
            val learning = progress.learned!!
            val learned = if (progress.learned == null) 0f else progress.learned
            val strength = if (progress.strength == null) 0f else progress.strength
            if (learned == 100f) {
                if (strength == 100f) {
                    learnBadgeState = 3
                } else {
                    learnBadgeState = 2
                }
                if (checkProgressChange) {
                    if (lastLearnState == 1 && learnBadgeState == 3) {
                        view!!.animateLearnedState(learning.toInt(), watchBadgeState, learnBadgeState, inbetweenDataModel?.dialogueOpened ?: false)
                    } else if (lastLearnState == 2 && learnBadgeState == 3) {
                        view!!.animateLearnedState(learning.toInt(), watchBadgeState, learnBadgeState, inbetweenDataModel?.dialogueOpened ?: false)
                    } else {
                        view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learning.toInt(), false, inbetweenDataModel?.dialogueOpened ?: false)
                    }
                } else {
                    view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learning.toInt(), false, inbetweenDataModel?.dialogueOpened ?: false)
                }
            } else {
                learnBadgeState = 1
                view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, learning.toInt(), false, inbetweenDataModel?.dialogueOpened ?: false)
            }
        } else {
            // Without progress, a view still gets learn badge 1 and 0 percent.
            if (view != null) {
                learnBadgeState = 1
                view!!.updateLearningState(isHasAccessToLearn, watchBadgeState, learnBadgeState, 0, false, inbetweenDataModel?.dialogueOpened ?: false)
            }
        }
        // lastLearnState is stored even when no view is attached; lastMediaState is left alone.
        lastLearnState = learnBadgeState

        checkProgressChange = false
    }

    /**
     * First shows cached progress, picking deck, featured or non-featured loading. Offline, it
     * stops there. Online, it may push school watch progress, then syncs content status and
     * reloads progress. updateAfterSync is captured before any callback runs, so a later change of
     * checkProgressChange does not affect it.
     */
    private fun syncContentStatus() {
        Timber.d("syncContentStatus")
        // The point arrow animates only when checkProgressChange was set at call time and the
        // model is present and not watch-learn locked.
        val updateAfterSync = !checkProgressChange
        if (contentType.equals("Flashcard")) {
            progressInteractor.loadFlashcardProgressObservable(currentContentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fuProgress ->
                        updateLastProgress(fuProgress)
                        showProgress(lastProgress, !updateAfterSync && inbetweenDataModel != null && !inbetweenDataModel!!.isWatchLearnLocked)
                    }, { throwable -> ContentDetailPresenterSyncContentStatusClosure2.invoke(throwable) })

        } else if (inbetweenDataModel != null && inbetweenDataModel!!.featured) {
            // The featured path shows the first progress item that passes the filter closure.
            progressInteractor.loadContentProgressObservable(currentContentId)
                    .filter { progresses -> ContentDetailPresenterSyncContentStatusClosure3.invoke(progresses) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fuProgresses ->
                        Timber.d("checkCachedContentStatus " + fuProgresses[0].learned + " " + fuProgresses[0].strength)
                        updateLastProgress(fuProgresses[0])
                        showProgress(lastProgress, !updateAfterSync && inbetweenDataModel != null && !inbetweenDataModel!!.isWatchLearnLocked)
                    }, { throwable -> ContentDetailPresenterSyncContentStatusClosure5.invoke(throwable) })
        } else {
            // Only the first item of the returned list is shown.
            progressInteractor.loadContentProgressNotFeaturedObservable(currentContentId, sharedHelper.userLanguage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        Timber.d("checkCachedContentStatus " + list[0].learned + " " + list[0].strength)
                        updateLastProgress(list[0])
                        showProgress(lastProgress, !updateAfterSync && inbetweenDataModel != null && !inbetweenDataModel!!.isWatchLearnLocked)
                    }, { throwable -> ContentDetailPresenterSyncContentStatusClosure7.invoke(throwable) })
        }

        // Offline, only the cached progress above is shown, and no network sync is attempted.
        if (!Utils.checkConnection(view!!.provideContext())) {
            return
        }
        // Watch progress is pushed only for content, and only when the interactor asks for it and
        // there are watched models to send.
        if (schoolProgressInteractor.needSyncProgress() && !contentType.equals("Flashcard")) {
            val watchedModels = statusInteractor.watchedContentObservable()
            if (watchedModels != null && watchedModels.isNotEmpty()) {
                schoolProgressInteractor.syncWatchProgress(watchedModels)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> ContentDetailPresenterSyncContentStatusClosure8.invoke(result) },
                                { throwable -> ContentDetailPresenterSyncContentStatusClosure9.invoke(throwable) })
            }
        }
        // For decks, the content status sync is replaced by a single true, so only their progress
        // is reloaded.
        var syncObservable = statusInteractor.syncContentStatus()
        if (!Utils.checkConnection(view!!.provideContext())) {
            syncObservable = Observable.just(true)
        } else if ("Flashcard" == contentType) {
            syncObservable = Observable.just(true)
        }
        // The callback gets updateAfterSync and this presenter to apply the synced progress.
        val onProgressSynced = ContentDetailPresenterSyncContentStatusClosure12(updateAfterSync, this)
        // A failed status sync becomes true, so progress is still reloaded. Deck progress is
        // collected into a list to match the shape of the content progress.
        progressSubscription = syncObservable
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(true)
                .flatMap { ignore ->
                    if ("Flashcard" == contentType) {
                        progressInteractor
                                .loadFlashcardProgressObservable(currentContentId)
                                .toList()
                                .toObservable()
                    } else {
                        progressInteractor
                                .loadContentProgressObservable(currentContentId)
                    }
                }
                .filter { progresses -> ContentDetailPresenterSyncContentStatusClosure11.invoke(progresses) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ progresses -> onProgressSynced.invoke(progresses) },
                        { throwable -> ContentDetailPresenterSyncContentStatusClosure13.invoke(throwable) })
    }

    /**
     * Toggles the favorite flag of the FuLearning row on io: a new row or a flag other than 1
     * becomes 1, and a flag of 1 becomes 0. For example, an existing row with flag 1 ends with
     * flag 0 and returns false. addDate is refreshed and an offline-connection row is queued for
     * sync.
     */
    override fun addToFavorites() {
        Single.fromCallable {
            var isFavorite = false
            var fuLearning = daoSession.get().fuLearningDao.load(currentContentId)
            if (fuLearning == null) {
                fuLearning = FuLearning()
                fuLearning.pk = currentContentId
                fuLearning.isFavorite = 1
                isFavorite = true
            } else {
                isFavorite = if (fuLearning.isFavorite != null &&
                        fuLearning.isFavorite.toInt() == 1) {
                    fuLearning.isFavorite = 0
                    false
                } else {
                    fuLearning.isFavorite = 1
                    true
                }
            }
            // addDate is stored in seconds since the epoch.
            fuLearning.addDate = System.currentTimeMillis() / 1000
            val fuOfflineConnection = FuOfflineConnection()
            fuOfflineConnection.objectId = currentContentId.toString()
            fuOfflineConnection.type = "FuLearning"

            daoSession.get().fuLearningDao.insertOrReplace(fuLearning)
            daoSession.get().fuOfflineConnectionDao.insertOrReplace(fuOfflineConnection)
            isFavorite
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ added ->
                    view!!.updateFavoriteState(added)
                    // The result is passed to updateFavoriteState, and the same added_to message
                    // is shown for both results.
                    view!!.showError(view!!.provideContext().getString(R.string.added_to, view!!.provideContext().getString(R.string.favorites)))
                }, { throwable -> ContentDetailPresenterAddToFavoritesClosure3.invoke(throwable) })
    }

    /**
     * Inserts a playlist item for this item into the given playlist, queues it for sync, then runs
     * a playlist sync. The success message uses the playlist title.
     */
    override fun addToPlaylist(uuid: String, title: String) {
        Observable.fromCallable {
            val item = PlaylistMapper.createPlaylistItem(currentContentId.toInt(),
                    if ("Flashcard" == contentType) "flashcard" else "content", uuid!!)
            // The row id returned by insertOrReplace becomes the item's pk, and the
            // offline-connection row refers to it.
            val insertedId = daoSession.get().fuPlaylistItemDao.insertOrReplace(item)
            item.setPk(insertedId)

            val fuOfflineConnection = FuOfflineConnection()
            fuOfflineConnection.objectId = item.pk.toString()
            fuOfflineConnection.type = "FuPlaylistItem"

            daoSession.get().fuOfflineConnectionDao.insertOrReplace(fuOfflineConnection)
            true
        }
                .flatMap { playlistInteractor!!.syncPlaylists()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Uses view?.let, so the message is skipped when the view is gone.
                    view?.let { it.showError(it.provideContext().getString(R.string.added_to, title)) }
                }, { throwable -> ContentDetailPresenterAddToPlaylistClosure4.invoke(throwable) })
    }

    /**
     * Reads the ratings stored for this id and type on io. The first row's average, rated flag and
     * count are shown; with no row, the view gets 0, false and 0.
     */
    override fun updateContentRating() {
        val type = if ("Flashcard" != contentType) "content" else "flashcard"
        compositeDisposable.add(Single.fromCallable {
            daoSession.get().fuRatingDao.queryBuilder()
                    .where(FuRatingDao.Properties.EntityF.eq(currentContentId),
                            FuRatingDao.Properties.Type.eq(type))
                    .list()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (view != null) {
                        if (list != null && list.isNotEmpty()) {
                            val rating = list[0]
                            view!!.showRating(rating.avg, rating.rated.toInt() > 0, rating.count.toInt())
                        } else {
                            view!!.showRating(0f, false, 0)
                        }
                    }
                }, { throwable -> ContentDetailPresenterUpdateContentRatingClosure3.invoke(throwable) }))
    }

    /**
     * Checks on io whether a favorite row with flag 1 exists, in the user-flashcard table for
     * decks and in the learning table for content. Only a true result is pushed; a false result
     * leaves the view unchanged.
     */
    override fun updateFavoritesState() {
        compositeDisposable.add(Single.fromCallable {
            if ("Flashcard" == contentType) {
                val fuUserFlashcard = daoSession.get().fuUserFlashcardDao.queryBuilder()
                        .where(FuUserFlashcardDao.Properties.Pk.eq(currentContentId),
                                FuUserFlashcardDao.Properties.IsFavorite.eq(1))
                        .unique()
                fuUserFlashcard != null
            } else {
                val fuLearning = daoSession.get().fuLearningDao.queryBuilder()
                        .where(FuLearningDao.Properties.Pk.eq(currentContentId),
                                FuLearningDao.Properties.IsFavorite.eq(1))
                        .unique()
                fuLearning != null
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isFavorite ->
                    if (isFavorite) {
                        if (view != null) {
                            view!!.updateFavoriteState(true)
                        }
                    }
                }, { throwable -> ContentDetailPresenterUpdateFavoritesStateClosure3.invoke(throwable) }))
    }

    /**
     * Must run before loadData and the other actions that dereference view. It also starts the bus
     * subscription and sets the premium limit from userState.
     */
    override fun bindView(view: IContentDetailView) {
        this.view = view
        initBus()
        // For example, userState 1 lets 5 vocabulary and dialogue items through, and any other
        // state lets 2 through.
        VOCAB_DIALOG_ITEMS_PREMIUM_LIMIT = if (FluentUApplication.userState == 1) 5 else 2
    }

    /**
     * Stops bus handling, clears the composite subscriptions, resets the caption flag so a later
     * loadCaptions can request again, cancels the caption pipeline, and detaches the view.
     */
    override fun unbindView() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
                subscription = null
            }
        }
        compositeDisposable.clear()
        captionsAreLoading = false
        if (captionsDisposable != null) {
            if (!captionsDisposable!!.isDisposed) {
                captionsDisposable!!.dispose()
            }
        }
        view = null
    }

    /**
     * Writes a DialogueViewed row keyed by the content id. loadData reads it on the next load;
     * inbetweenDataModel.dialogueOpened is not changed here.
     */
    override fun markContentDialogueOpened() {
        val opened = DialogueViewed()
        opened.pk = (currentContentId)
        daoSession.get().dialogueViewedDao.insertOrReplace(opened)
    }

    /**
     * Needs both a view and a user. An Android subscription option opens the pricing screen; a
     * paused subscription shows a dialog naming the product; otherwise the pricing page opens in
     * the browser.
     */
    override fun onUpgradeSubscriptionClick() {
        if (view != null && user != null) {
            if (SubscriptionInteractor.availabilityForAndroidSubscription(user!!)) {
                view!!.openPricingActivity()
            } else if (user != null && user!!.subscriptionPaused != null && user!!.subscriptionPaused.toInt() == 1) {
                val message = view!!.provideContext().getString(R.string.subscription_paused, user!!.productNameLocalized)
                DialogsManager.buildDialog(view!!.provideContext(), message, "Ok") { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }.show()
            } else {
                view!!.openBrowserWithUrl(upgradeSubscriptionUrl)
            }
        }
    }

    /**
     * Starts from the pricing URL and appends the academic suffix for the "teacher" and
     * "teachers-admin" roles. The result is wrapped by Utils.buildAutologinUrl with the stored
     * access token.
     */
    private val upgradeSubscriptionUrl: String
        get() {
            val context = view!!.provideContext()
            var url = context.getString(R.string.pricing_url)
            if (user != null) {
                val roleCode = user!!.roleCode
                if (roleCode == "teacher" || roleCode == "teachers-admin") {
                    url += context.getString(R.string.pricing_academic_url_suf)
                }
            }
            return Utils.buildAutologinUrl(context, sharedHelper.accessToken, url)
        }

    /**
     * Sends the detail-view event with the item type and a redirect flag of "1" or "0". For
     * assignments, it stores contentType first, because checkAssignmentsDate chooses its query by
     * type before loadData has run.
     */
    override fun onCreate(contentType: String?, contentId: Long, openedFromAssignment: Boolean) {
        val type = if ("Flashcard" == contentType) "flashcard" else "content"
        val redirect: String = if (sharedHelper.redirectedByLink()) "1" else "0"
        eventsInteractor!!.contentDetailEventObservable(type, contentId.toInt(), redirect)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> ContentDetailPresenterOnCreateClosure.invoke(result) },
                        { throwable -> ContentDetailPresenterOnCreateClosure2.invoke(throwable) })
        if (openedFromAssignment) {
            this.contentType = contentType
            checkAssignmentsDate(contentId)
        }
    }

    /**
     * Sends an engagement event with the id as a string, the activity label, the item type and a
     * fixed value of 1.
     */
    private fun trackContentEngagedStarted(engageActivity: String) {
        val type = if ("Flashcard" == contentType) "flashcard" else "content"
        eventsInteractor!!.contentEngagedStartedObservable(view!!.provideContext(),
                "" + currentContentId, engageActivity, type, 1, sharedHelper.redirectedByLink())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> ContentDetailPresenterTrackContentEngagedStartedClosure.invoke(result) },
                        { throwable -> ContentDetailPresenterTrackContentEngagedStartedClosure2.invoke(throwable) })
    }

    /**
     * For decks, this is the same access table as isHasAccessToLearnFlashcard and is true when
     * access is granted. For content, it is true when premiumPlan is 1 and the user is on a free
     * base plan. loadData only calls it on the content path and negates the result.
     */
    private fun checkAccessVocabDialog(user: FUser?): Boolean {
        return if ("Flashcard" == contentType) {
            if (flashcard != null) {
                val isOfficial = flashcard!!.isOfficial != null && flashcard!!.isOfficial.toInt() == 1
                flashcard!!.isPremium != null && flashcard!!.isPremium.toInt() == 1 && !accessCheckInteractor.isFreePlan()
                        || flashcard!!.isPremium != null && flashcard!!.isPremium.toInt() == 0 && isOfficial
                        || !isOfficial && !accessCheckInteractor.isFreePlan()
            } else {
                false
            }
        } else {
            content != null && (content!!.getPremiumPlan() != null && content!!.getPremiumPlan().toInt() == 1 && accessCheckInteractor.isFreeBasePlan(user))
        }
    }

    private fun checkAssignmentsDate(contentId: Long) {
        // The assignment query is chosen by type: the flashcard assignment for decks, the content
        // assignment otherwise.
        val assignment = if ("Flashcard" == contentType) appRoomDatabase.fAssignmentDao.loadUserFlashcardAssignment(contentId) else appRoomDatabase.fAssignmentDao.loadUserContentAssignment(contentId)
        // A due value of 0 or below shows nothing.
        if (assignment.due > 0) {
            val dt = SimpleDateFormat("MMM dd, yyyy")
            // due is in seconds; multiplying by 1000 gives the milliseconds that Date expects. For
            // example, due 1000 gives 1,000,000.
            val date = assignment.due * 1000
            val due = dt.format(Date(date))
            view!!.showAssignmentDueDate(due)
        }
    }

    /**
     * Marks the item as being learned. Decks delegate to saveLearningStatusForFlashcard. Content
     * upserts its FuLearning row and queues it for sync. These subscriptions are not kept, and
     * errors are only logged.
     */
    private fun saveLearningStatus() {
        if ("Flashcard" == contentType) {
            saveLearningStatusForFlashcard()
        } else {
                Observable.just(currentContentId)
                        .subscribeOn(Schedulers.io())
                        .doOnNext { id ->
                            var fuLearning = daoSession.get().fuLearningDao.load(id)
                            // A new row starts as not favorite; an existing row keeps its favorite
                            // flag.
                            if (fuLearning == null) {
                                fuLearning = FuLearning()
                                fuLearning.pk = id
                                fuLearning.isFavorite = 0
                            }
                            // Stored in seconds since the epoch, as in addToFavorites.
                            fuLearning.addDate = System.currentTimeMillis() / 1000

                            val fuOfflineConnection = FuOfflineConnection()
                            fuOfflineConnection.objectId = id.toString()
                            fuOfflineConnection.type = "FuLearning"

                            daoSession.get().fuLearningDao.insertOrReplace(fuLearning)
                            daoSession.get().fuOfflineConnectionDao.insertOrReplace(fuOfflineConnection)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { throwable -> Timber.e(throwable) })
        }
    }

    /**
     * Loads the deck's words on io and stores them in vocabWords (processQuiz tests that list). It
     * joins them with their learn states and delivers the VocabModel list on the main thread. The
     * caller subscribes.
     */
    private fun loadFlashcardVocabAndSave(id: Long): Observable<List<VocabModel>> {
        return flashcardInteractor.loadFlashcardWords(id)
                .subscribeOn(Schedulers.io())
                .doOnNext { list -> vocabWords = list }
                .flatMap { flashcardVocab -> vocabWordWithProgressObservable(flashcardVocab) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Upserts the user-flashcard row with isSubscribed 1 and the current time in seconds, then
     * queues it for sync through an offline-connection row. Errors are only logged.
     */
    private fun saveLearningStatusForFlashcard() {
        Observable.just(currentContentId)
                .subscribeOn(Schedulers.io())
                .doOnNext { id ->
                    val fuUserFlashcardDao = daoSession.get().fuUserFlashcardDao
                    var fuUserFlashcard = fuUserFlashcardDao.load(id)
                    if (fuUserFlashcard == null) {
                        fuUserFlashcard = FuUserFlashcard()
                    }
                    // The pk is set on existing rows too, so the key always matches
                    // currentContentId.
                    fuUserFlashcard.pk = id
                    fuUserFlashcard.isSubscribed = 1
                    fuUserFlashcard.dateSubscribe = System.currentTimeMillis() / 1000
                    fuUserFlashcardDao.insertOrReplace(fuUserFlashcard)


                    val fuOfflineConnection = FuOfflineConnection()
                    fuOfflineConnection.objectId = id.toString()
                    fuOfflineConnection.type = "FuUserFlashcard"

                    daoSession.get().fuOfflineConnectionDao.insertOrReplace(fuOfflineConnection)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { throwable -> Timber.e(throwable) })
    }

    override fun speachWord(text: String, idElement: String,
                            audio: String, slow: Boolean?) {
    }

}
