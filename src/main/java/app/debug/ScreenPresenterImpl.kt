/*
 * A presenter built by injection whose shown work is analytics and view lifetime. showItems keeps
 * the view and records the "Viewed Post-Install Screen" event. hideLoading drops the view and
 * disposes the observer if one is live. showLoading flushes analytics. The analytics manager and
 * API client are Lazy, so each is created only on its first get().
 */
package app.debug

import app.analytics.AnalyticsManager
import android.content.Context
import app.api.ApiClient
import dagger.Lazy
import data.api.AccountService
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.CallbackCompletableObserver
import app.sync.VisitorHashListener
import javax.inject.Inject

class ScreenPresenterImpl @Inject
internal constructor(
    private val analiticManager: Lazy<AnalyticsManager>,
    private val clientLazy: Lazy<ApiClient>,
    private val context: Context,
    private val abTestInteractor: VisitorHashListener,
    private val authInteractor: AccountService) : ScreenPresenter {

    var view: ScreenView? = null

    private var disposable: CallbackCompletableObserver? = null

    override fun showLoading() {
        analiticManager.get().flush()
    }

    override fun showItems(view: ScreenView) {
        this.view = view

        analiticManager.get().trackEvent("Viewed Post-Install Screen")
    }

    override fun hideLoading() {
        view = null

        // Checking isDisposed first avoids disposing an observer that is already finished.
        if (disposable != null && !disposable!!.isDisposed) {
            DisposableHelper.dispose(disposable!!)
        }
    }
}
