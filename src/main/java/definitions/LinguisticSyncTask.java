/*
 * Callable given to Observable.defer as the retry source of syncLinguisticData. Each call re-reads
 * the user's last_linguistic_sync preference, defaulting to 1, and returns a new deferred SyncTask
 * built from that value.
 */
package definitions;

import io.reactivex.Observable;
import java.util.concurrent.Callable;

import app.sync.SyncTask;
import app.util.AppPreferences;

public final class LinguisticSyncTask implements Callable {
      public final DefinitionRepository repository;
      public final long userId;

      public LinguisticSyncTask(DefinitionRepository repository, long userId) {
         this.repository = repository;
         this.userId = userId;
      }

      @Override
      public final Object call() {
         DefinitionRepository repository = this.repository;
         long userId = this.userId;
         long lastSync = AppPreferences.getInstance().prefs.getLong("last_linguistic_sync" + userId, 1L);
         return Observable.defer(new SyncTask(repository, lastSync, 1));
      }
   }
