/*
 * A Function whose work depends on mode. Mode 0 casts source to ProgressManager and saves a
 * ProgressResult as the flashcard's FuProgress row. Other modes cast source to FlashcardQuery and
 * zip fluencies and vocabs for the given list into one result via PairMapper. The source must
 * match the mode.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.stats.FlashcardQuery;
import app.stats.ProgressResult;

import java.util.List;

public final class ProgressMapper implements Function {
    public final int mode;
    public final Object source;
    public final long id;

    public ProgressMapper(Object source, int mode, long id) {
        this.mode = mode;
        this.source = source;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Stores the computed learned/strength values for the flashcard
                ProgressManager progressManager = (ProgressManager) this.source;
                long transactionId = this.id;
                ProgressResult result = (ProgressResult) obj;
                // Logs the thread name, which shows the thread that performs the write.
                Timber.d("flashcardProgressObservable %s", Thread.currentThread().getName());
                FuProgress progress = new FuProgress();
                // Accuracy is saved as learned and progress as strength.
                progress.setLearned(result.accuracy);
                progress.setStrength(result.progress);
                // The cast to int keeps only the low 32 bits, e.g. 4,294,967,297 becomes 1.
                progress.setFlashcard((int) transactionId);
                progressManager.daoProvider.get().getFuProgressDao().insertOrReplace(progress);
                return progress;
            default:
                FlashcardQuery query = (FlashcardQuery) this.source;
                long flashcardId = this.id;
                List startList = (List) obj;
                // The same start list feeds both loads and PairMapper; zip emits only as many
                // pairs as the shorter source does.
                return Observable.zip(query.loadFluencies(startList), query.loadVocabs(flashcardId, startList), new app.stats.PairMapper(query, startList));
        }
    }
}
