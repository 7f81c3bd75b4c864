/*
 * Adapts a given course-list Observable to the function shape the search manager uses, adding
 * database-error recovery.
 */
package com.galvenor.fluentu.db

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class FTSearchManagerGetSearchCourseByDescriptionQueryBefore24ApiClosure(
    private val observable: Observable<List<CourseItemModel>>,
    private val manager: FTSearchManager
) : (Boolean) -> ObservableSource<out List<CourseItemModel>> {

    override fun invoke(isSynchronized: Boolean): ObservableSource<out List<CourseItemModel>> {
        // onErrorResumeNext hands errors from the original stream to the source that
        // FTSUtils.retryAfterDbError builds, instead of to the subscriber.
        return observable
            .onErrorResumeNext(FTSUtils.retryAfterDbError(observable, manager.getInitCoursesObservable()))
    }
}
