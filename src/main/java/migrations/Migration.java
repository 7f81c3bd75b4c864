/*
 * Base type each migration extends: a name given to the constructor, a version, a check for
 * whether it is needed, an observable of Migration, and setUp, onStart and onFinish hooks.
 */
package migrations;

import io.reactivex.Observable;
import android.content.Context;


public abstract class Migration {

    public String name;

    public Migration(String name) {
        this.name = name;
    }

    public abstract void setUp(Context context);

    public abstract Observable<Migration> createObservable();

    public abstract boolean isMigrationNeeded();

    public abstract void onStart();

    public abstract void onFinish();

    public String getName() {
        return name;
    }

    public abstract int getVersion();
}
