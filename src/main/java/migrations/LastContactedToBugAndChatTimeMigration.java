/*
 * Decides whether the version-3 migration named
 * "last_contacted_at_to_last_bug_and_last_chat_time_migration" applies and, once subscribed, emits
 * itself and then completes. It is needed only when CoreState's current version is below 3 and a
 * nonzero "last_contacted_at" is stored. setUp, onStart and onFinish are empty, so subscribing
 * yields only the one item and the completion signal.
 */
package migrations;

import io.reactivex.Observable;
import android.content.Context;

import androidx.fragment.app.a_2;

import core.CoreState;
import core.SettingsStore;
import rx.Emitter;
import rx.OnSubscribe;
import storage.Preferences;

public final class LastContactedToBugAndChatTimeMigration extends Migration {

    private static final String LAST_CONTACTED_TO_BUGS_AND_CHAT_MIGRATION =
            "last_contacted_at_to_last_bug_and_last_chat_time_migration";

    public LastContactedToBugAndChatTimeMigration() {
        super(LAST_CONTACTED_TO_BUGS_AND_CHAT_MIGRATION);
    }

    @Override
    public final void setUp(Context context) {

    }

    @Override
    public final Observable<Migration> createObservable() {

        // Captures the outer instance so the anonymous subscriber can emit it, because a plain
        // this inside would refer to the OnSubscribe object.
        final LastContactedToBugAndChatTimeMigration next = LastContactedToBugAndChatTimeMigration.this;

        return Observable.create(new OnSubscribe<Migration>() {
            @Override
            public final void subscribe(Emitter<Migration> emitter) {
                emitter.onNext(next);
                emitter.onComplete();
            }
        });
    }

    @Override
    public final boolean isMigrationNeeded() {
        int currentVersion = CoreState.getInstance().currentVersion();
        return getVersion() > currentVersion &&
                getLastContactedAt() != 0;
    }

    private static long getLastContactedAt() {
        Preferences preferences;
        if (a_2.d() != null && (preferences = SettingsStore.getInstance().preferences) != null) {
            // A return of 0 when a_2.d() or the preferences are null makes isMigrationNeeded
            // false, because it requires a nonzero value.
            return preferences.getLong("last_contacted_at", 0L);
        }
        return 0L;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final String getName() {
        return LAST_CONTACTED_TO_BUGS_AND_CHAT_MIGRATION;
    }

    @Override
    public final int getVersion() {
        return 3;
    }
}
