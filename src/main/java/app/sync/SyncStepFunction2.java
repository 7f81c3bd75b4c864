/*
 * Runs one step of the sync chain for the given SyncRepository, ignoring the emitted value and
 * returning the step's result in its place. Case 0 clears the stored start data, reports 32 and
 * starts flashcard sync. Any other caseId reports 12 and loads topics.
 */
package app.sync;

import androidx.recyclerview.widget.SyncProgress;
import app.util.AppPreferences;
import io.reactivex.functions.Function;

public final class SyncStepFunction2 implements Function {
    public final int caseId;
    public final SyncRepository target;

    public SyncStepFunction2(SyncRepository syncRepository, int caseId) {
        this.caseId = caseId;
        this.target = syncRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                {
                    SyncRepository repository = this.target;
                    AppPreferences.getInstance().setStartRfrData(null);
                    // The percentage and step tag go to the repository's progress listener before
                    // the flashcard step's result is returned.
                    SyncProgress.report(32.0F, "syncFlashcard", repository.progressListener);
                    return repository.flashcardRepository.syncFlashcards();
                }
            default:
                {
                    SyncRepository repository = this.target;
                    SyncProgress.report(12.0F, "loadTopics", repository.progressListener);
                    return repository.topicsRepository.loadTopics();
                }
        }
    }
}
