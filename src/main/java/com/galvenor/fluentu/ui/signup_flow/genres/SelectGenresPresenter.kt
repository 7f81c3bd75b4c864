/*
 * Uploads the genres picked during setup and then moves the view on. saveGenres needs an attached
 * view and checks the connection before anything is sent. It runs the upload on an io thread and
 * delivers the answer on the main thread, where both success and failure hide progress first. The
 * request is kept in disposable so that detachView can cancel it.
 */
package com.galvenor.fluentu.ui.signup_flow.genres

import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Sends the chosen genres as a JSON array of names; with none chosen nothing is sent and the
 * setup goes on.
 */
class SelectGenresPresenter(
    private val bestContentInteractor: IBestContentInteractor,
    private val sharedHelper: SharedHelper
) : ISelectGenresPresenter {

    private var view: SelectGenresView? = null
    private var disposable: Disposable? = null

    override fun attachView(view: SelectGenresView) {
        this.view = view
    }

    override fun detachView() {
        disposable?.dispose()
        view = null
    }

    override fun saveGenres(genres: List<String>) {
        // Without an attached view nothing happens, not even the empty-list shortcut.
        val view = this.view ?: return
        if (genres.isEmpty()) {
            view.goNext()
            return
        }
        if (!Utils.checkConnection(view.provideContext())) {
            view.showError(view.provideContext().getString(R.string.internet_error))
            return
        }
        view.showProgress()
        disposable = bestContentInteractor.uploadFavouriteGenres(Gson().toJson(genres))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callbacks go through this.view, so a view detached while the upload ran gets
                // no progress or navigation call.
                this.view?.hideProgress()
                this.view?.goNext()
            }, { error ->
                Timber.e(error)
                this.view?.hideProgress()
                this.view?.showError(view.provideContext().getString(R.string.server_error))
            })
    }
}
