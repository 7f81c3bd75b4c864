/*
 * Rx mapping step that stores the learned and strength values from a network progress model as a
 * progress row for a fixed course and emits that row.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FuProgress;

import com.galvenor.fluentu.net.models.ProgressModel;

/**
 * Turns a ProgressModel into a FuProgress row for the stored course and saves it.
 */
public final class ProgressSaveFunction implements Function {

    public final ProgressManager manager;
    public final int course;

    public ProgressSaveFunction(ProgressManager manager, int courseId) {
        this.manager = manager;
        this.course = courseId;
    }

    @Override
    public Object apply(Object obj) {
        ProgressModel result = (ProgressModel) obj;
        // Only learned, strength and course are set on the new row; every other column keeps the
        // FuProgress default.
        FuProgress progress = new FuProgress();
        progress.setLearned(result.learned);
        progress.setStrength(result.strength);
        progress.setCourse(course);
        // insertOrReplace runs synchronously on whichever thread applies this function.
        manager.daoProvider.get().getFuProgressDao().insertOrReplace(progress);
        return progress;
    }
}
