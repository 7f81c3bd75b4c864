/*
 * Deferred network request whose kind depends on id. Case 0 requests a content zip for a content
 * id from a FlashcardDownloader. Case 1, which the second constructor always picks, updates the
 * daily goal through a DailyGoalRepository. Any other id syncs vocabulary through a
 * VocabSyncRepository. The held object is cast to the class that its case needs.
 */
package app.sync;

import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.FGamePointsDao;

import app.audio.ActionDispatcher;
import app.callbacks.SwitchAdapter;
import app.mapping.SwitchedFunctionAdapter;

import java.util.concurrent.Callable;

public final class SyncRequestCallable implements Callable {

    public final int id;
    public final long longId;
    public final SyncInteractorBase object;
    public final String str;

    public SyncRequestCallable(SyncInteractorBase syncInteractorBase, long longId, String str, int id) {
        this.id = id;
        this.object = syncInteractorBase;
        this.longId = longId;
        this.str = str;
    }

    public SyncRequestCallable(DailyGoalRepository dailyGoalRepository, String str, long longId) {
        this.id = 1;
        this.object = dailyGoalRepository;
        this.str = str;
        this.longId = longId;
    }

    @Override
    public Object call() {
        switch (id) {
            case 0: {
                FlashcardDownloader flashcardDownloader = (FlashcardDownloader) object;
                long id = longId;
                String contentType = this.str;
                // The last flag is "1" only when the content type is exactly "Audio"; null or any
                // other value gives "0".
                return flashcardDownloader.api.service.uploadContentMedia(AppPreferences.getInstance().getAccessToken(), "content-zip", id, "1", "1", "1", "1", "Audio".equals(contentType) ? "1" : "0");
            }
            case 1: {
                DailyGoalRepository dailyGoalRepository = (DailyGoalRepository) object;
                String str2 = str;
                long value = longId;
                FGamePointsDao fGamePointsDao = dailyGoalRepository.daoProvider.get().getFGamePointsDao();
                // The points string is built synchronously from offline FGamePoints rows, and
                // blockingSingle holds the calling thread until it is done. On an error the
                // EventConsumer runs and "" is used, and an empty result also gives "", so the
                // request still goes out.
                return dailyGoalRepository.api.service.updateDailyGoal(AppPreferences.getInstance().getAccessToken(), "user-daily-goal", str2,
                        ((String) dailyGoalRepository.loadOfflineConnection("FGamePoints").map(new DispatchingCallback(fGamePointsDao, 2)).filter(new SwitchAdapter(2))
                        .map(new ActionDispatcher(1)).toList().map(new SwitchedFunctionAdapter(2)).doOnError(new EventConsumer(dailyGoalRepository, 2)).onErrorReturnItem("").toObservable().blockingSingle("")).trim(), value);
            }
            default: {
                VocabSyncRepository vocabSyncRepository = (VocabSyncRepository) object;
                long value = longId;
                return vocabSyncRepository.api.service.syncVocab(AppPreferences.getInstance().getAccessToken(), "vocab", value, str);
            }
        }
    }
}
