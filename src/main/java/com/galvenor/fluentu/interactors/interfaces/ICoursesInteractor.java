/*
 * Declares one operation: syncing the course list, which emits a Boolean result.
 */
package com.galvenor.fluentu.interactors.interfaces;

import io.reactivex.Observable;

public interface ICoursesInteractor {
    Observable<Boolean> syncCoursesList();
}
