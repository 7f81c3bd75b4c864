/*
 * Builds a new AudioStorage on each get() from the database and context its providers yield at
 * that moment, for Dagger injection.
 */
package audio;

import dagger.internal.Factory;
import android.content.Context;

import com.galvenor.fluentu.db.room.AppRoomDatabase;

import javax.inject.Provider;

public final class AudioStorageFactory implements Factory {
    public final Provider<AppRoomDatabase> databaseProvider;
    public final Provider<Context> contextProvider;


    @Override
    public final Object get() {
        // The providers are read on each call rather than in the constructor, so every instance
        // gets whatever the providers supply at that time.
        AppRoomDatabase db = this.databaseProvider.get();
        Context context = this.contextProvider.get();
        return new AudioStorage(db, context);
    }

    public AudioStorageFactory(Provider<AppRoomDatabase> databaseProvider, Provider<Context> contextProvider) {
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }
}
