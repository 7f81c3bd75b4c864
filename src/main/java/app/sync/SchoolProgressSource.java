package app.sync;

import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;

import java.util.ArrayList;

/**
 * Source the content status sync reports to.
 */
public interface SchoolProgressSource {
    fw.o_2<Boolean> syncAll();
    void saveSchoolProgress(SchoolLearnProgress model);
    boolean isOnline();
    /**
     * Takes the ids removed by a sync.
     */
    fw.o_2 removeItems(ArrayList deleted);
}
