/*
 * Fetches the recommended content off the main thread and hands it to the attached view on the
 * main thread; a result that arrives with no view attached is dropped. Every load joins one
 * CompositeDisposable, which detach clears along with the view.
 */
package com.galvenor.fluentu.ui.signup_flow.rec_content

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.utils.ImageUrlBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the recommended ("best") content shown after setup; a failed load leaves the list empty.
 */
class PopularContentPresenter @Inject constructor(
    private val bestContentInteractor: IBestContentInteractor,
    private val imageUrlBuilder: ImageUrlBuilder
) {
    private var view: PopularContentView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: PopularContentView) {
        this.view = view
    }

    fun loadContents() {
        disposables.add(bestContentInteractor.loadBestContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ contents -> view?.showContents(contents) }, { error -> Timber.e(error) }))
    }

    fun detach() {
        // clear, unlike dispose, keeps the container usable, so loadContents works again after a
        // later attachView.
        disposables.clear()
        view = null
    }
}
