/*
 * Callbacks a sync repository uses for school progress: syncing everything, saving one progress
 * model, checking connectivity and removing items.
 */
package app.sync;

import io.reactivex.Observable;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;

import java.util.ArrayList;

public interface SchoolProgressSource {
    Observable<Boolean> syncAll();
    void saveSchoolProgress(SchoolLearnProgress model);
    boolean isOnline();
    Observable removeItems(ArrayList deleted);
}
