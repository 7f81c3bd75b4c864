/*
 * Decides whether the version-1 migration named "last_contacted_at_migration" applies, and gives
 * an observable that does nothing once subscribed. The migration is needed only when CoreState's
 * current version is below 1, the stored "ib_device_registered" flag is true and the stored
 * "last_contacted_at" value is 0. Both preference reads fall back to false or 0 when a_2.d() or
 * the settings preferences are null, so a missing store makes the migration not needed.
 */
package migrations;

import io.reactivex.Observable;
import android.content.Context;

import androidx.fragment.app.a_2;

import core.CoreState;
import core.SettingsStore;
import storage.Preferences;

public final class LastContactedAtMigration extends Migration {

    private static final String LAST_CONTACTED_AT_MIGRATION = "last_contacted_at_migration";

    public LastContactedAtMigration() {
        super(LAST_CONTACTED_AT_MIGRATION);
    }

    @Override
    public final void setUp(Context context) {
    }

    @Override
    public final Observable<Migration> createObservable() {
        // NoOpSubscribe neither emits nor completes, so a subscriber gets no item and no
        // completion signal from this observable.
        return Observable.create(new NoOpSubscribe());
    }

    @Override
    public final boolean isMigrationNeeded() {
        int currentVersion = CoreState.getInstance().currentVersion();
        return getVersion() > currentVersion &&
                isDeviceRegistered() &&
                getLastContactedAt() == 0;
    }

    private static boolean isDeviceRegistered() {
        Preferences preferences;
        if (a_2.d() != null && (preferences = SettingsStore.getInstance().preferences) != null) {
            return preferences.getBoolean("ib_device_registered", false);
        }
        return false;
    }

    private static long getLastContactedAt() {
        Preferences preferences;
        if (a_2.d() != null && (preferences = SettingsStore.getInstance().preferences) != null) {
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
        return LAST_CONTACTED_AT_MIGRATION;
    }

    @Override
    public final int getVersion() {
        return 1;
    }
}
