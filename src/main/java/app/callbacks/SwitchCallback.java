/*
 * Groups callbacks that need a captured target object as well as the int kind. They are an
 * activity-result handler that can close the vocabulary screen, a transport critical section that
 * schedules contexts, and a two-argument function that either builds a filtered, de-duplicated
 * word list or assigns a status to each id. The target's expected type depends on the method and
 * kind, and a mismatch fails as a ClassCastException when the callback runs.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import android.app.Activity;
import android.database.Cursor;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sync.VocabFilter;
import app.sync.VocabSyncRepository;
import app.sync.VocabWordMapper;

public final class SwitchCallback implements Function, BiFunction,
        ActivityResultCallback,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {

    public final int kind;
    /**
     * The captured receiver, depending on which callback is used: an activity, a work initializer,
     * a repository or a list of ids.
     */
    public final Object target;

    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        Activity myVocabActivity = (InbetweenMyVocabActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        // Only result code 5656 closes the activity; any other code, including a cancel, leaves it
        // open.
        if (activityResult.getResultCode() == 5656) {
            myVocabActivity.finish();
        }
    }

    @Override
    public final Object apply(Object value) {
        // The transport event store logging each row as dropped (MESSAGE_TOO_OLD): the store and
        // its record step are internal to the transport runtime.
        throw new UnsupportedOperationException("transport event store dropped-event logging: library-internal, not used here");
    }

    @Override
    public final Object execute() {
        // The work initializer schedules each active transport context with attempt 1; its public
        // entry runs that same step, and the result is always null.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer manager = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) target;
        manager.ensureContextsScheduled();
        return null;
    }

    @Override
    public final Object apply(Object left, Object right) {
        switch (kind) {
            case 1:
                {
                    VocabSyncRepository repository = (VocabSyncRepository) target;
                    Map map = (Map) left;
                    List list = (List) right;
                    // VocabFilter, built with the map, decides which list elements are kept;
                    // VocabWordMapper then converts them using the repository and the same map.
                    Observable observable = Observable.fromIterable(list).filter(new VocabFilter(map, 0)).map(new VocabWordMapper(repository, map));
                    com.google.cloud.speech.v1p1beta1.stub.c_2 keySelector = new com.google.cloud.speech.v1p1beta1.stub.c_2(7);
                    // distinct keys each element by the selector's result, using a new HashSet per
                    // subscription; blockingGet holds the calling thread until the whole list is
                    // built.
                    return (List) observable.distinct(keySelector, Functions.createHashSet()).toList().blockingGet();
                }
            default:
                {
                    List ids = (List) target;
                    HashMap fluencies = (HashMap) left;
                    HashMap vocabs = (HashMap) right;
                    HashMap statuses = new HashMap<>();
                    // Every id in the target list gets exactly one status, even an id missing from
                    // both maps.
                    for (Long id : (List<Long>) ids) {
                        FuFluency fluency = (FuFluency) fluencies.get(id);
                        FuVocab vocab = (FuVocab) vocabs.get(id);
                        Integer status;
                        // Already-known vocabulary is status 3 whatever its quiz data. Otherwise,
                        // when either quiz count is nonzero, the status is 2 if both counts are at
                        // most 0 or the due second has passed, and 3 if the due time is still
                        // ahead. For example, L1 2, L2 0 and due 1000 with now 2000 gives 2. A
                        // null count or due value throws when unboxed.
                        if (vocab != null && vocab.getIsAlreadyKnow() != null
                                && vocab.getIsAlreadyKnow().intValue() == 1) {
                            status = Integer.valueOf(3);
                        } else if (fluency != null
                                && (fluency.getL1CorrQuiz().intValue() != 0 || fluency.getL2CorrQuiz().intValue() != 0)) {
                            // the due time is stored in seconds
                            status = fluency.getL1CorrQuiz().intValue() <= 0 && fluency.getL2CorrQuiz().intValue() <= 0
                                    || fluency.getDue().longValue() <= System.currentTimeMillis() / 1000L
                                    ? Integer.valueOf(2) : Integer.valueOf(3);
                        } else {
                            // No already-known flag and no quiz answers, or no fluency row at all,
                            // gives status 1.
                            status = Integer.valueOf(1);
                        }
                        statuses.put(id, status);
                    }
                    return statuses;
                }
        }
    }
}
