/*
 * Presenter behind the rating dialog: it fetches any saved rating for a content id and type, and
 * sends a new rating with a comment. Both calls go through RatingContentInteractor, run on the IO
 * scheduler and deliver results on the Android main thread. initWithContentId must run before
 * setContentRate, because it stores the id and type that submission uses. Each request keeps its
 * Disposable, so unbindView can cancel it when the view goes away.
 */
package com.galvenor.fluentu.ui.inbetween_flow.rate_content

import com.galvenor.fluentu.interactors.RatingContentInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class RateContentPresenter @Inject constructor(
        private var rateInteractor: RatingContentInteractor
): IRateContentPresenter {
    /**
     * disposable tracks the submit request and disposableState the initial rating load.
     */
    private var disposable: Disposable? = null
    private var disposableState: Disposable? = null

    private lateinit var contentType: String
    private var contentId: Long? = null

    private var view: IRateContentView? = null

    override fun onDestroy() {
        unbindView()
    }

    override fun bindView(view: IRateContentView) {
        this.view = view
    }

    override fun unbindView() {
        view = null
        // Clearing the view first means results that still arrive are not delivered to it.
        disposableState?.run { if(!isDisposed) dispose() }
        disposable?.run { if(!isDisposed) dispose() }
    }

    override fun initWithContentId(id: Long, type: String) {
        this.contentId = id
        this.contentType = type
        disposableState = rateInteractor.getRating(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rating ->
                    view?.updateRateState(rating)
                }, {
                    it.printStackTrace()
                    Timber.e(it)
                })
    }

    override fun setContentRate(value: Int, comment: String) {
        // Cancels an earlier submit that is still running, so only the latest send reports back.
        disposable?.run { if(!isDisposed) dispose() }
        // Without a prior initWithContentId, contentId is null and nothing is sent.
        this.contentId?.let {
            view!!.showLoadingProgress()
            disposable = rateInteractor.rateContent(it, value, comment, contentType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .defaultIfEmpty(false)
                    .subscribe({
                        view?.hideLoadingProgress()
                        view?.contentRatedSuccessfully()
                    }, { e ->
                        view?.hideLoadingProgress()
                        e.printStackTrace()
                        Timber.e(e)
                    })
        }
    }
}
