/*
 * Presents the user's already-known vocabulary. Words are loaded through the vocab interactor on
 * an IO thread, their audio is preloaded, and they are mapped to display models that reach the
 * bound view on the main thread. A bus subscription started at construction reloads the list on
 * sync events and shows errors. A view must be bound before loadData, speaking or removing. The
 * speech callback is set in onResume and cleared in onPause, and unbindView disposes every stream
 * and stops speech. Removing a word chains the removal with a fresh load.
 */
package com.galvenor.fluentu.ui.alreadyknown

import android.content.Context
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.VocabInteractor
import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import com.galvenor.fluentu.utils.speech.ITTSCallback
import com.galvenor.fluentu.utils.speech.SpeechFacade
import com.galvenor.fluentu.utils.speech.TTSException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

class AlreadyKnownPresenter @Inject constructor(
    private val rxBus: RxBus, private val daoSession: DaoSession,
    private val context: Context, private val sharedHelper: SharedHelper
) : IAlreadyKnownPresenter {
    /**
     * Bus subscription; bindView recreates it only if an earlier unbindView disposed it.
     */
    private var subscription: Disposable? = null
    private var vocabWords: List<VocabWord> = ArrayList()

    @set:Inject
    lateinit var speechFacade: SpeechFacade
    private var vocabDisposable: Disposable? = null
    /**
     * Loaded once at construction from the active user id and may be null; showInitLoadingData
     * treats null as not yet synced.
     */
    private val user: FUser? = daoSession.fUserDao.load(sharedHelper.userActiveId.toLong())
    /**
     * Fixed at construction, so a later language change is not seen by speachWord until a new
     * presenter is built.
     */
    private val primaryLang: Locale = LanguageModel.convertLangToLocale(sharedHelper.userLanguage)
    /**
     * Holds removal streams; clear() in unbindView disposes them but leaves the container reusable
     * for later removals.
     */
    private val compositeDisposable = CompositeDisposable()

    @set:Inject
    lateinit var vocabInteractor: VocabInteractor

    private var vocabLoaded = false
    var view: IAlreadyKnownView? = null

    /**
     * Listening starts before any view is bound; events that arrive without a view are dropped in
     * initBus.
     */
    init {
        initBus()
    }

    fun showInitLoadingData() {
        // Only a positive lastVocSync counts as synced; otherwise the view shows loading and a
        // zero count until a SyncContentModel clears it and reloads.
        val isSync = user != null && user.lastVocSync != null && user.lastVocSync > 0
        if (!isSync) {
            view!!.updateLoadingState(true)
            view!!.setAlreadyKnownCount(0)
        }
    }

    override fun bindView(view: IAlreadyKnownView) {
        this.view = view
        // The first bind relies on the subscription from init; a new one is made only after
        // unbindView has disposed the old one.
        if (subscription != null) {
            if (subscription!!.isDisposed) {
                initBus()
            }
        }
    }

    override fun onResume() {
        // A new callback on each resume captures the current view, held weakly so speech events do
        // not keep it alive.
        speechFacade.setTTSCallback(TTSCallback(view))
    }

    override fun onPause() {
        speechFacade.setTTSCallback(null)
    }

    /**
     * Requires a bound view. Any in-flight load is cancelled first so only the latest result
     * reaches the view.
     */
    override fun loadData() {
        view!!.setAlreadyKnownCount(0)
        if (vocabDisposable != null) {
            if (!vocabDisposable!!.isDisposed) {
                vocabDisposable!!.dispose()
            }
        }

        vocabDisposable = loadAlreadyKnownWords()
            .subscribe(
                { vocabModelsList ->
                    vocabLoaded = true
                    Timber.d("checkQuizState called from loadMyVocabData oncomplete")
                    // The view may have been unbound between subscribing and delivery.
                    if (view != null) {
                        view!!.setVocabList(vocabModelsList, vocabModelsList.size)
                        // Runs after the list is set, so an unsynced user still sees the loading
                        // state over the loaded list.
                        showInitLoadingData()
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    Timber.d("checkQuizState called from loadMyVocabData onerror")
                    Timber.e(throwable)
                    // On failure the view gets an empty list, not the previous one.
                    vocabLoaded = true
                    if (view != null) {
                        view!!.setVocabList(ArrayList(), 0)
                    }
                })
    }

    /**
     * Fetch and side effects run on IO, and mapping happens before the switch to the main thread,
     * so only finished models cross threads.
     */
    private fun loadAlreadyKnownWords(): Observable<List<VocabModel>> {
        return vocabInteractor.loadAlreadyKnownWords()
            .subscribeOn(Schedulers.io())
            .doOnNext { words ->
                vocabWords = words
                vocabLoaded = true
                // Preload audio for vocab
                val ttsAudioIds: MutableSet<String> = HashSet()
                for (word in words) {
                    if (word.audio != null) {
                        ttsAudioIds.add(word.audio)
                    }
                }
                // The preload call is skipped when no word has audio.
                if (ttsAudioIds.isNotEmpty()) {
                    speechFacade.preloadAudiosByIds(ArrayList(ttsAudioIds))
                }
            }
            .map { words ->
                Timber.d(
                    "loadMyVocabData thread %s",
                    Thread.currentThread().name
                )
                val output: MutableList<VocabModel> = ArrayList()
                for (item in words) {
                    output.add(InbetweenDataMapper.mapVocabWord(item, 3))
                }
                output as List<VocabModel>
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The view is cleared first so late results see null. Then bus, removal and load streams are
     * disposed and speech is stopped. The speech callback stays set until onPause.
     */
    override fun unbindView() {
        view = null
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
        compositeDisposable.clear()
        if (vocabDisposable != null) {
            if (!vocabDisposable!!.isDisposed) {
                vocabDisposable!!.dispose()
            }
        }

        speechFacade.stopSpeech()
        view = null
    }

    /**
     * Ignored when no view is bound. Only RuntimeException from playText is caught; it is reported
     * and the view is told to refresh its speech state.
     */
    override fun speachWord(audio: String, text: String, idElement: String) {
        if (view != null) {
            try {
                speechFacade.playText(
                    audio, Utils
                        .cleanTextToPronance(text),
                    primaryLang, idElement, false
                )
            } catch (error: RuntimeException) {
                FirebaseCrashlytics.getInstance().recordException(
                    TTSException(
                        "TTS init failed vocab text = $text" + error.localizedMessage
                    )
                )
                error.printStackTrace()
                view!!.updateTextToSpeach()
            }
        }
    }

    override fun isChinese(): Boolean {
        return LanguageUtils.isChinese(sharedHelper.userLanguage)
    }

    override fun isChineseOrJapanese(): Boolean {
        return LanguageUtils.isChineseOrJapanese(sharedHelper.userLanguage)
    }

    override fun removeFromVocab(definitionId: Long) {
        // The removal's own result is discarded, and the reload starts only after it completes.
        // Errors are only logged, so the user gets no toast on failure.
        val disposable = vocabInteractor.removeFromAlreadyKnown(definitionId)
            .toCompletable()
            .andThen(loadAlreadyKnownWords())
            .subscribe({ vocabModels ->
                view!!.setVocabList(
                    vocabModels, vocabModels.size
                )
                view!!.showToastMessage(
                    context.getString(
                        R.string.removed_from_already_known
                    )
                )
            }, { throwable ->
                Timber.e(throwable)
                throwable.printStackTrace()
            })
        compositeDisposable.add(disposable)
    }

    private fun initBus() {
        // Events are moved to the main thread so every view call below runs on the UI thread.
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (view == null) {
                    return@subscribe
                }
                if (event is ErrorRevisionModel) {
                    // Only eventType 1 shows the version error and stops; other values fall
                    // through to the checks below, which ignore them.
                    if (event.eventType == 1) {
                        Timber.d("ErrorRevisionModel %s", event.eventType)
                        view!!.showError(
                            context.getString(
                                R.string.app_version_error
                            )
                        )
                        return@subscribe
                    }
                }
                if (event is NetworkErrorModel) {
                    view!!.showError(context.getString(R.string.server_error))
                } else if (event is SyncContentModel) {
                    // Clears the loading state, then reloads; loadData resets the count to zero
                    // until the new list arrives.
                    view!!.updateLoadingState(false)
                    loadData()
                }
            }
    }

    /**
     * Forwards speech events to the view. Each phrase must be numeric, since it is parsed to the
     * view's definition id.
     */
    private class TTSCallback(view: IAlreadyKnownView?) : ITTSCallback {
        var viewWeakReference: WeakReference<IAlreadyKnownView?>

        init {
            viewWeakReference = WeakReference(view)
        }

        override fun startLoading(phrase: String) {
            // not implemented
        }

        override fun stopLoading(phrase: String) {
            // not implemented
        }

        override fun onStartPlay(phrase: String) {
            Timber.i("onStartPlay %s", phrase)
            viewWeakReference.get()?.startVocabPlay(phrase.toInt())
        }

        override fun onDonePlay(phrase: String) {
            Timber.i("onDonePlay %s", phrase)
            viewWeakReference.get()?.doneVocabPlay(phrase.toInt())
        }

        override fun onErrorPlay(phrase: String) {
            Timber.i("onErrorPlay %s", phrase)
            // An error ends the play state the same way completion does, so the view is not left
            // showing playback.
            viewWeakReference.get()?.doneVocabPlay(phrase.toInt())
        }

        override fun notSupportedLangError() {
            // An unsupported language is reported through the same view call as a playText failure
            // in speachWord.
            viewWeakReference.get()?.updateTextToSpeach()
        }
    }
}
