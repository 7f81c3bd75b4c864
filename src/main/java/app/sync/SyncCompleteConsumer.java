/*
 * Rx consumer whose action depends on kind. Kind 0 ends a sync run: it records the sync time on
 * the presenter, stores a seconds timestamp in preferences, clears the tracker's syncing flag and
 * sends a 100 percent progress event and then SyncFinishedEvent. Any other kind passes the emitted
 * map, with the captured builder and game mode, to drawEmptyCaptionState.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import java.util.Map;

import events.SyncFinishedEvent;
import app.requests.RequestTracker;
import app.util.AppPreferences;

public final class SyncCompleteConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object value;

    public SyncCompleteConsumer(int kind, Object obj, Object obj1) {
        this.kind = kind;
        this.owner = obj;
        this.value = obj1;
    }

    public void accept(Object value) {
        switch (kind) {
            case 0:
                ObveNiaPresenter syncer = (ObveNiaPresenter) owner;
                RequestTracker tracker = (RequestTracker) this.value;
                syncer.lastSyncTime = System.currentTimeMillis();

                AppPreferences prefs = AppPreferences.getInstance();
                String prefSuffix = AppPreferences.getInstance().getPreferenceSuffix();
                // lastSyncTime holds milliseconds while the preference holds whole seconds, so
                // 12345678 ms is stored as 12345.
                long sysTime = System.currentTimeMillis() / 1000L;
                // The key has the preference suffix appended, so values under different suffixes
                // do not overwrite each other; apply writes in the background.
                prefs.preferences.edit().putLong("last_alternatives_sync_timestamp" + prefSuffix, sysTime).apply();

                // Syncing is cleared before the finish events are sent, so listeners that react to
                // SyncFinishedEvent find the tracker idle.
                tracker.setSyncing(false);
                Timber.d("Progress synced finish");

                syncer.eventBus.send(new ProgressModel(100.0F, "Finish"));
                syncer.eventBus.send(new SyncFinishedEvent());
                break;
            default:
                ObveNiaSessionBuilder builder = (ObveNiaSessionBuilder) owner;
                GameMode mode = (GameMode) this.value;
                ObveNiaSessionBuilder.drawEmptyCaptionState(builder, mode, (Map) value);
                break;
        }
    }
}
