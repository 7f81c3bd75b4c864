/*
 * Drives the startup screen. It listens on the RxBus from construction, starts content sync when
 * the network is up, and tracks per-user first logins in shared preferences. The bus subscription
 * and the view are shared state: showLoading disposes one and clears the other, and a later
 * attachView subscribes again.
 */
package app.startup

import android.content.Context
import app.sync.CallbackDispatcher
import app.util.AppPreferences
import app.util.TextUtils2
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.R
import data.api.ContentRepository
import data.api.OfflineStore
import events.TrackStartupEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import java.io.File
import javax.inject.Inject

class StartupPresenterImpl @Inject constructor(
    private val syncInteractor: OfflineStore,
    private val rxBus: RxBus,
    @JvmField val context: Context,
    private val bestContentInteractor: ContentRepository
) : StartupPresenter {
    @JvmField var view: StartupView? = null
    private var subscription: LambdaObserver<*>? = null

    init {
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this, 5)) as LambdaObserver<*>?
    }

    override fun showLoading() {
        DisposableHelper.dispose(subscription!!)
        view = null
    }

    /**
     * A new subscription is made only when the old one exists and is disposed, so repeated
     * attaches do not stack dispatchers.
     */
    override fun attachView(view: StartupView) {
        this.view = view
        subscription?.let {
            if (it.isDisposed) {
                subscription = rxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackDispatcher(this, 5)) as LambdaObserver<*>?
            }
        }
    }

    /**
     * Without network only the error is shown, which needs an attached view. With network the
     * contents are cleared before the archive is extracted into cacheDir.
     */
    override fun sync() {
        if (TextUtils2.isNetworkAvailable(context)) {
            bestContentInteractor.clearContents()
            val cacheDir: File = context.cacheDir
            syncInteractor.extractArchive(context, cacheDir)
        } else {
            view!!.showError(context.getString(R.string.internet_error))
        }
    }

    override fun isFirstTimeLogin(): Boolean {
        val prefs = AppPreferences.getInstance()
        val userId = prefs.activeUserId
        val lastBuild = prefs.prefs.getInt("last_build_version", -1)
        val currentVersion = 439

        // When the stored value differs from the constant, every first_time_login key is removed,
        // so all users count as first-time again.
        if (lastBuild != currentVersion) {
            prefs.prefs.edit().putInt("last_build_version", currentVersion).apply()
            val allPrefs = prefs.prefs.all
            val editor = prefs.prefs.edit()
            for (key in allPrefs.keys) {
                if (key.startsWith("first_time_login")) {
                    editor.remove(key)
                }
            }
            editor.apply()
        }

        // The per-user key defaults to true and is set to false on first read, so the first call
        // returns true and later calls return false.
        val key = "first_time_login$userId"
        val isFirst = prefs.prefs.getBoolean(key, true)
        if (isFirst) {
            prefs.prefs.edit().putBoolean(key, false).apply()
        }
        return isFirst
    }

    override fun trackStartup() {
        rxBus.send(TrackStartupEvent(StartupPresenterImpl::class.java.simpleName))
    }
}
