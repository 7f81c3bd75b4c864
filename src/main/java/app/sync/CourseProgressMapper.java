/*
 * RxJava mapper that turns the ProgressModel fetched for one course into a FuProgress row, stores
 * it and passes it downstream. The owner and coursePk are fixed when the mapper is built.
 */
package app.sync;

import io.reactivex.functions.Function;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FuProgress;

import com.galvenor.fluentu.net.models.ProgressModel;

public final class CourseProgressMapper implements Function {

    public final ProgressManager owner;
    public final int coursePk;

    @Override
    public final Object apply(Object input) {
        SyncInteractorBase manager = owner;
        int course = coursePk;
        ProgressModel result = (ProgressModel) input;
        Timber.d("calculateCourseProgressObservable %s", Thread.currentThread().getName());
        FuProgress progress = new FuProgress();
        progress.setLearned(result.learned);
        progress.setStrength(result.strength);
        progress.setCourse(course);
        // insertOrReplace overwrites a row whose key already exists instead of failing, so
        // progress for a course can be stored again on a later load.
        manager.daoProvider.get().getFuProgressDao().insertOrReplace(progress);
        return progress;
    }

    public CourseProgressMapper(ProgressManager owner, int coursePk) {
        this.owner = owner;
        this.coursePk = coursePk;
    }
}
