/*
 * Plain holder for the lesson store, the view, the content id and a click subscription. The dialog
 * fills these fields itself.
 */
package app.addto

import data.api.LessonStore
import io.reactivex.internal.observers.LambdaObserver
import javax.inject.Inject

class CreateFlashcardPresenter @Inject constructor() : CreateFlashcardPresenterContract {

    @Inject
    lateinit var interactor: LessonStore
    var view: CreateFlashcardView? = null
    var contentId: Long = 0
    var subscription: LambdaObserver<*>? = null
}
