/*
 * Presenter that keeps the current RatingView, attached by showItems and dropped by hideLoading,
 * and loads a rating through the injected interactor. rate fetches on the IO scheduler and
 * delivers on the main thread, handing the result to whichever view is attached at that moment.
 * Failures are only printed.
 */
package app.rating

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galvenor.fluentu.interactors.RatingContentInteractor
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject

class RatingPresenterImpl @Inject constructor(val rateInteractor: RatingContentInteractor)
    : RatingPresenter {

    var contentId: Long? = null
    var contentType: String? = null

    var view: RatingView? = null
    var disposable: LambdaObserver<*>? = null


    override fun showItems(view: RatingView) {
        // This must run before rate for the result to reach a view; RatingFragment calls it first.
        this.view = view
    }

    override fun showLoading() {
    }

    /** Drops the view, so later rating results are not delivered. */
    override fun hideLoading() {
        this.view = null
    }

    fun updateContentId(contentId: Long) {
        this.contentId = contentId
    }

    fun updateContentType(contentType: String) {
        this.contentType = contentType
    }

    // Loads the stored rating of the content and passes it to the view
    fun rate(contentId: Long, contentType: String) {
        rateInteractor.getRating(contentId, contentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showRating(it) }, { it.printStackTrace() })
    }

}
