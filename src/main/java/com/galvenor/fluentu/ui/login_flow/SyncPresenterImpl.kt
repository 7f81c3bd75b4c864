/*
 * Drives the sync screen by starting work in interactors and reporting the results to a SyncView
 * through events on RxBus. syncData checks connectivity and then triggers a best-content refresh
 * and a user/content-list sync. Their outcomes arrive later as bus events, which initBus maps to
 * view calls on the main thread. The bus subscription is created in init and created again by
 * onResume, or by bindView once it has been disposed. onPause, unbindView and onDestroy dispose
 * it. The presenter also reads and writes first-login and free-trial flags in SharedHelper.
 */
package com.galvenor.fluentu.ui.login_flow

import android.content.Context
import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.ContentZipSuccessModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent
import com.galvenor.fluentu.utils.rxbus.events.ProgressModel
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class SyncPresenterImpl @Inject constructor(
    private val syncInteractor: SyncInteractor, private val rxBus: RxBus,
    private val context: Context, private val bestContentInteractor: IBestContentInteractor,
    private val sharedHelper: SharedHelper
) : SyncPresenter {

    /**
     * Holds the subscription from the latest initBus call; the lifecycle methods dispose whatever
     * is stored here.
     */
    private var subscription: Disposable? = null
    /**
     * Null while no view is bound; the bus handler checks it, so events that arrive without a view
     * are dropped.
     */
    private var syncView: SyncView? = null

    init {
        initBus()
    }

    private fun initBus() {
        // Events are observed on the main thread because the handler calls view methods; event
        // types not matched in the when are ignored.
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                syncView?.let { syncView ->
                    when (event) {
                        is String -> {
                            // Any String event counts as a generic sync failure: progress stops
                            // and the sync_error text is shown, whatever the string contains.
                            syncView.stopProgress()
                            syncView.showSnackbarError(context.getString(R.string.sync_error))
                        }
                        is ContentZipSuccessModel -> {
                            // Unlike the SyncContentModel branch, a failed zip shows the message
                            // without calling stopProgress.
                            if (!event.isSuccess) {
                                syncView.showError(event.message)
                            } else {
                                syncView.startNext()
                            }
                        }
                        is NetworkErrorModel -> {
                            Timber.d("NetworkErrorModel: ")
                            // Reached only inside the let block, so syncView is bound when
                            // handleNetworkError runs from here.
                            handleNetworkError()
                        }

                        is ErrorRevisionModel -> {
                            // event type 4 signals an unsupported app version
                            if (event.eventType == 4) {
                                syncView.showError(context.getString(R.string.app_version_error))
                            }
                        }
                        is SyncContentModel -> {
                            Timber.d("SyncContentModel: ")
                            if (!event.isSuccess) {
                                syncView.stopProgress()
                                syncView.showError(event.message)
                            } else {
                                syncView.startNext()
                            }
                        }
                        is ProgressModel -> {
                            syncView.showProgress(event.progress)
                        }
                    }
                }
            }
    }

    /**
     * Gives the same visible result as the String event branch.
     */
    private fun handleNetworkError() {
        syncView!!.stopProgress()
        syncView!!.showSnackbarError(context.getString(R.string.sync_error))
    }

    override fun logoutAfterSync() {
        // The presenter does not log out itself; it posts an event tagged with this class's simple
        // name for bus subscribers to handle.
        rxBus.send(OnForceLogoutEvent(javaClass.simpleName))
    }

    /**
     * Both calls only start work; success, failure and progress come back through the bus events
     * handled in initBus.
     */
    override fun syncData() {
        if (Utils.checkConnection(context)) {
            bestContentInteractor.refreshData()
            syncInteractor.syncUserAndLoadContentlist(context)
        } else {
            // When offline, nothing is started and the internet_error text is shown instead.
            syncView!!.showError(context.getString(R.string.internet_error))
        }

    }

    override fun onPause() {
        // Stops event delivery while paused; onResume subscribes again.
        subscription!!.dispose()
    }

    override fun onResume() {
        initBus()
    }

    override fun needDisplayWelcomePopup(): Boolean {
        val userid = sharedHelper.userActiveId
        //Erase first time login flags if new build installed
        val lastFtlBuildVer= sharedHelper.lastBuildVersion
        // If the stored build version differs from 495, it is updated and all first-time-login
        // flags are cleared, so every user counts as first-time once more.
        if (lastFtlBuildVer!= 495) {
            sharedHelper.setLastBuildVersion(495)
            sharedHelper.clearAllFirstTimeLoginStates()
        }
        // Read-and-clear: for a user id that is still flagged, the first call returns true and
        // clears the flag, and later calls return false.
        val isFirstTimeLogin = sharedHelper.isFirstTimeLogin(userid)
        if (isFirstTimeLogin) {
            sharedHelper.setFirstTimeLogin(false, userid)
        }
        return isFirstTimeLogin
    }

    override fun openedAsFreeTrial() {
        sharedHelper.setOpenedAsFreeTrial(true)
    }

    override fun onDestroy() {
        subscription!!.dispose()
        syncView = null
    }

    override fun bindView(view: SyncView) {
        this.syncView = view
        // Subscribes again only if the current subscription was disposed, for example after
        // unbindView, so a live subscription is kept.
        if (subscription?.isDisposed == true) {
            initBus()
        }
    }

    override fun unbindView() {
        subscription!!.dispose()
        this.syncView = null
    }
}
