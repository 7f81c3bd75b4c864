/*
 * Fits an existing course-list Observable into the manager's Boolean-to-source function shape,
 * with recovery from database errors.
 */
package com.galvenor.fluentu.db

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class FTSearchManagerGetSearchCourseByDescriptionQueryClosure(
    private val observable: Observable<List<CourseItemModel>>,
    private val manager: FTSearchManager
) : (Boolean) -> ObservableSource<out List<CourseItemModel>> {

    override fun invoke(isSynchronized: Boolean): ObservableSource<out List<CourseItemModel>> {
        // getInitCoursesObservable is called when invoke runs, not when an error occurs, so the
        // fallback source is built eagerly.
        return observable
            .onErrorResumeNext(FTSUtils.retryAfterDbError(observable, manager.getInitCoursesObservable()))
    }
}
