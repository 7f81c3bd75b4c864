/*
 * Maps a stored session entity to a Completable. A present entity yields a CompletableCreate
 * driven by a SessionInsertTask, while null yields a Completable that fails with
 * NullSessionException. Both results pass through RxJavaPlugins.onAssembly, so any registered
 * assembly hooks see them.
 */
package app.sdk.tasks;

import com.instabug.library.model.session.NullSessionException;
import com.instabug.library.model.session.SessionLocalEntity;

import app.session3.SessionInsertTask;
import app.session3.SessionSyncReset;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.plugins.RxJavaPlugins;
import rx.internal.Preconditions;
import rx.operators.ErrorCompletable;

public final class SessionToCompletableMapper implements Function<SessionLocalEntity, Completable> {
    @Override // io.reactivex.functions.Function
    public final Completable apply(SessionLocalEntity sessionLocalEntity) throws Exception {
        SessionLocalEntity entity = sessionLocalEntity;
        if (entity != null) {
            new SessionSyncReset();
            SessionInsertTask insertTask = new SessionInsertTask(entity);
            // read only so that the class gets initialised
            int initToken = Preconditions.initToken;
            // The insert task runs only when the returned Completable is subscribed, because
            // CompletableCreate defers its source until then.
            return RxJavaPlugins.onAssembly(new CompletableCreate(insertTask));
        }
        NullSessionException exception = new NullSessionException(0);
        int initToken = Preconditions.initToken;
        return RxJavaPlugins.onAssembly(new ErrorCompletable(exception));
    }
}
