/*
 * Runs one of three callables chosen by classId on the stored target. Branch 0 creates and fills
 * the SEARCH_COURSES full-text table from playlist courses joined with their ratings. It uses two
 * flags on EntityTables so each step completes once per instance. Branch 1 returns the target
 * Observable as is. The default branch writes pending user metadata to a "user-data" file, but
 * only when it has been marked as changed.
 */
package app.db.schema;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

public final class SearchIndexWriter implements Callable {
    public final int classId;
    public final Object target;

    public SearchIndexWriter(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0: {
                EntityTables entityTables = (EntityTables) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityTables, "this$0");
                // Creation precedes population because the INSERT needs the virtual table. Each
                // flag is set only after its statement returns, so a statement that throws is
                // attempted again on the next call.
                if (!entityTables.searchCoursesCreated) {
                    entityTables.database.o("CREATE VIRTUAL TABLE IF NOT EXISTS SEARCH_COURSES USING FTS4(PK, DIFFICULTY, IS_PREMIUM, TITLE, ITEMS_COUNT, DESCRIPTION, RATING_COUNT, RATING)");
                    entityTables.searchCoursesCreated = true;
                }
                if (!entityTables.searchCoursesPopulated) {
                    // The LEFT JOIN keeps courses with no playlist rating and leaves RATING_COUNT
                    // and RATING null for them; only FUCOURSE rows of type playlist are copied.
                    entityTables.database.o("INSERT INTO SEARCH_COURSES SELECT FUCOURSE.PK, DIFFICULTY, IS_PREMIUM, TITLE, ITEMS_COUNT, DESCRIPTION,  FURATING.COUNT as RATING_COUNT,FURATING.AVG as RATING FROM FUCOURSE LEFT JOIN FURATING ON FUCOURSE.PK = FURATING.ENTITY AND FURATING.TYPE = 'playlist' WHERE FUCOURSE.TYPE = 'playlist'");
                    entityTables.searchCoursesPopulated = true;
                }
                return Boolean.TRUE;
            }
            case 1:
                return (io.reactivex.Observable) this.target;
            default: {
                ii.h_2 metadata = (ii.h_2) this.target;
                String reference;
                boolean changed;
                // Takes the pending user id and clears its "changed" mark.
                synchronized (metadata.f) {
                    // The reference is read and the mark cleared inside one synchronized block on
                    // the same object, so the two steps act as one toward other code that locks
                    // it.
                    if (metadata.f.isMarked()) {
                        reference = metadata.f.getReference();
                        metadata.f.set(reference, false);
                        changed = true;
                    } else {
                        reference = null;
                        changed = false;
                    }
                }
                if (changed) {
                    // The file work runs after the lock is released, so I/O does not hold it.
                    File file = metadata.a.a.b(metadata.c, "user-data");
                    Writer writer = null;
                    try {
                        String json = new ii.d_2(reference).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), ii.e_2.b));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // A write failure is only logged, and the mark stays cleared, so this call
                        // does not try the same value again.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        CommonUtils.a(writer, "Failed to close user metadata file.");
                    }
                }
                // Returns null whether or not anything was written.
                return null;
            }
        }
    }
}
