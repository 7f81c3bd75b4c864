/*
 * Deferred call that fetches one page of the course list for a course id from offset, using action
 * "course-list". The access token is read from AppPreferences each time call runs, so a task built
 * before a token change sends the current token.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/** Class implements callable for returning data from API */
public final class CourseListTask implements Callable {
    public final CoursesSyncRepository owner;
    public final long courseId;
    public final long offset;

    public CourseListTask(CoursesSyncRepository owner, long courseId, long offset) {
        this.owner = owner;
        this.courseId = courseId;
        this.offset = offset;
    }

    public final Object call() {
        SyncInteractorBase repository = this.owner;
        long courseId = this.courseId;
        long offset = this.offset;
        return repository.api.service.fetchCourses(AppPreferences.getInstance().getAccessToken(),
                "course-list", courseId, offset);
    }
}
