/*
 * Loads the active user's vocabulary words for a vocab screen and forwards speech playback events
 * to it. Construction loads the user from the DAO session and subscribes to the RxBus on the main
 * thread. The injected speechFacade and vocabInteractor are lateinit, so injection must finish
 * before loadVocabWords or refresh runs. refresh shows progress, replaces any running load, and
 * subscribes with callbacks bound to this presenter.
 */
package app.ui.callbacks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.content.Context
import app.callbacks2.DispatchCallback
import app.dispatch.MappingFunction
import app.study.MediaInfo
import app.sync.ResultConsumer
import app.sync.ResultDispatcher
import app.sync.SyncResultConsumer
import app.sync.ThrowableConsumer
import app.sync.VocabSyncRepository
import app.sync.VocabWordLoader
import app.util.AppPreferences
import audio.PlaybackEventListener
import audio.SpeechPlayer
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.model.VocabWord
import com.galvenor.fluentu.net.models.LanguageModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import javax.inject.Inject
import com.galvenor.fluentu.utils.rxbus.RxBus

class VocabPresenter @Inject constructor(private val rxBus: RxBus
                                              , daoSession: DaoSession
                                              , @JvmField internal val context: Context
) : PricingPresenter {

    @Inject
    lateinit var speechFacade: SpeechPlayer

    @Inject
    lateinit var vocabInteractor: VocabSyncRepository

    private val disposables = CompositeDisposable()
    var vocabWords: List<VocabWord>? = null
    private val user: FUser

    private var loadSubscription: Disposable? = null
    var view: VocabView2? = null
    private val rxBusSubscription: Disposable
    private val locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().userLanguage)

    init {
        // Runs during construction, so an active user id must already be stored; the user stays
        // fixed for this presenter.
        this.user = daoSession.fUserDao.load(AppPreferences.getInstance().activeUserId.toLong())
        rxBusSubscription = rxBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(this, 2))
    }

    fun loadVocabWords(): Observable<List<MediaInfo>> {
       // toList gathers every word the loader emits into one list; loading, the ResultConsumer
       // step and the mapping run on io, and the result is observed on the main thread.
       return (Observable.create(
                    VocabWordLoader(vocabInteractor) as io.reactivex.ObservableOnSubscribe<VocabWord>)
                .toList()
                .toObservable()
                .defaultIfEmpty(ArrayList<VocabWord>())
                .doOnError(ThrowableConsumer(1))
                .subscribeOn(Schedulers.io())
                .doOnNext(ResultConsumer(this, 4))
                .map(MappingFunction(10))
                .observeOn(AndroidSchedulers.mainThread())) as Observable<List<MediaInfo>>
    }

    fun refresh() {
        view!!.showProgress()
        // Disposing the previous load keeps an older, slower request from delivering after a newer
        // one.
        if (loadSubscription != null && !loadSubscription!!.isDisposed) {
            loadSubscription!!.dispose()
        }
        loadSubscription = loadVocabWords()
                .subscribe(DispatchCallback(this, 4), SyncResultConsumer(this, 3))
    }



    class PlaybackListener(view: VocabView2) : PlaybackEventListener {

        /**
         * Held weakly so playback callbacks do not keep the view alive; events after it is
         * collected are dropped.
         */
        lateinit var viewRef: WeakReference<VocabView2>

        init {
            this.viewRef = WeakReference(view)
        }

        /**
         * The phrase string is parsed as the item position, so a non-numeric value makes toInt
         * throw; errors end playback like onPlayDone.
         */
        override fun onPlayError(pharse: String) {
            Timber.i("onErrorPlay %s", pharse)
            viewRef.get()?.onWordPlaybackFinished(pharse.toInt())
        }

        override fun onPlayStart(pharse: String) {
            Timber.i("onStartPlay %s", pharse)
            viewRef.get()?.onWordPlaybackStarted(pharse.toInt())
        }

        override fun onPlayDone(pharse: String) {
            Timber.i("onDonePlay %s", pharse)
            viewRef.get()?.onWordPlaybackFinished(pharse.toInt())
        }

        override fun onPlayStopped() {
            viewRef.get()?.onPlaybackStopped()
        }
    }
}
