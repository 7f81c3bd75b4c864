/*
 * Supplies the recent screen with items, sync results and premium status through RxJava streams.
 * All subscriptions go into one CompositeDisposable: the bus subscription starts in init, and
 * loads, refreshes and access checks add theirs as they run. showItems must attach a view before
 * loadItems, which reads it non-null. hideLoading disposes everything and detaches the view, and
 * the next showItems re-subscribes to the bus. Results are observed on the Android main thread and
 * handed to consumer objects built with this presenter.
 */
package app.recent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galvenor.fluentu.utils.rxbus.RxBus
import app.content.audio.FlashcardListRepository
import app.content.audio.FlashcardsCallable
import app.content2.ContentItem
import app.settings.LocalStore
import app.settings.SettingsListLoader
import app.state.builder.TaskRunner
import app.streak.ActionDispatcher
import app.sync.CoursesErrorAction
import app.sync.ProgressManager
import app.sync.ResponseConsumer
import app.sync.SwitchingCallback
import app.sync.ThrowableConsumer
import app.util.AppPreferences
import com.galvenor.fluentu.db.dao.DaoSession
import data.api.UserStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Provider

class RecentPresenterImpl(
        private val daoSession: Provider<DaoSession>,
        private val rxBus: RxBus,
        private val browseFlashcardInteractor: FlashcardListRepository,
        private val vocabRFRInteractor: LocalStore,
        private val progressInteractor: ProgressManager,
        private val accessInteractor: UserStatus
) : RecentPresenter {
    private val subscriptions = CompositeDisposable()
    private var busSubscription: Disposable? = null
    /**
     * Null until showItems attaches a view and again after hideLoading; loadItems asserts it
     * non-null, while loadUser skips the update when it is null.
     */
    @JvmField var view: RecentView? = null

    private fun updateRecentContent() {
        // Progress sync runs on the io scheduler and its result is observed on the main thread;
        // the subscription is kept so that hideLoading can dispose it.
        subscriptions.add(progressInteractor.syncProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionDispatcher(this, 11), app.sync.ErrorConsumer(1)))
    }

    override fun refresh() {
        updateRecentContent()
    }

    override fun showItems(view: RecentView) {
        this.view = view
        // The check passes both when no subscription exists and when it was disposed, so one is
        // created in either case but never a second while one is live.
        if (busSubscription?.isDisposed != false) subscribeToBus()
    }

    private fun subscribeToBus() {
        val disposable = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseConsumer(this, 11))
        busSubscription = disposable
        subscriptions.add(disposable)
    }

    override fun loadItems() {
        val context = view!!.getViewContext()
        val hasSubscription = accessInteractor.hasSubscription()
        // My vocab / RFR sets are built on the computation scheduler, recent flashcards are merged in
        val myVocabRfrSet = Observable.fromCallable { vocabRFRInteractor.buildStatItems(hasSubscription, context) }
                .subscribeOn(Schedulers.computation())
        val recentFlashcards = Observable.fromCallable(FlashcardsCallable(browseFlashcardInteractor, 0))
                .subscribeOn(Schedulers.io())
        // Both sources are combined and collected into one list, delivered on the scheduler from
        // AndroidSchedulers to ResponseConsumer.
        subscriptions.add(
                Observable.merge<Any>(myVocabRfrSet, recentFlashcards)
                        .defaultIfEmpty(ArrayList<Any>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SwitchingCallback(this, 9), ThrowableConsumer(7))
        )
    }

    override fun updateContent(contentModel: ContentItem) {
        subscriptions.add(
                browseFlashcardInteractor.hasAccess(contentModel.primaryKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TaskRunner(2, this, contentModel), CoursesErrorAction(10)))
    }

    override fun loadUser() {
        // The user lookup runs synchronously on the calling thread, using the active user id from
        // preferences.
        val userDao = daoSession.get().fUserDao
        val activeId = AppPreferences.getInstance().activeUserId
        val user = userDao.load(activeId.toLong())
        if (user != null) {
            if (view != null)
                view!!.setPremium(accessInteractor.isPremium(user))
        }
    }


    override fun showLoading() {

    }

    /**
     * Drops pending work and detaches the view; the bus subscription added in init is cleared too
     * and is added again when a view is attached through showItems.
     */
    override fun hideLoading() {
        subscriptions.clear()
        view = null
    }

    init {
        subscribeToBus()
    }
}
