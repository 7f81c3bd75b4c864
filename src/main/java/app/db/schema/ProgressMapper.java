/*
 * Acts as one of three RxJava mapping steps picked by classId. first and second hold captured
 * values that each step casts to its own types. Step 0 builds the search tables and gives the
 * given Observable a recovery path after an error. Step 1 uploads progress text. The default step
 * turns a list of course entities into a map of content statuses keyed by primary key.
 */
package app.db.schema;

import java.util.List;

import app.browse.view.CourseDownloadTask;
import app.dispatch.CallbackDispatcher;
import app.sync.ActionMapper;
import app.sync.OfflineLearnProgressRepository;

public final class ProgressMapper implements io.reactivex.functions.Function {
    public final int classId;
    public final Object first;
    public final Object second;

    public ProgressMapper(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                io.reactivex.Observable observable = (io.reactivex.Observable) this.first;
                EntityTables entityTables = (EntityTables) this.second;
                // The emitted Boolean is cast but not otherwise used; createSearchTables is called
                // again for every emission.
                Boolean ready = (Boolean) obj;
                io.reactivex.Observable<Boolean> searchTables = entityTables.createSearchTables();
                // If the source errors, onErrorResumeNext switches to the stream that
                // retryAfterDbError builds from the source and the table-creation stream.
                return observable.onErrorResumeNext(com.galvenor.fluentu.db.FTSUtils.retryAfterDbError(observable, searchTables));
            }
            case 1:
                OfflineLearnProgressRepository offlineLearnProgressRepository = (OfflineLearnProgressRepository) this.first;
                String accessToken = (String) this.second;
                String progress = (String) obj;
                // Uploads the emitted progress string under the "school-progress" action, with
                // the access token in second.
                return offlineLearnProgressRepository.api.service.saveProgress(accessToken, "school-progress", progress);
            default: {
                CourseDownloadTask task = (CourseDownloadTask) this.first;
                List entities = (List) this.second;
                Boolean saved = (Boolean) obj;
                // Entities are filtered, mapped and gathered into one list, which goes to the
                // download task. The resulting status list is flattened into a map from pk to
                // status; for a duplicate pk the later status replaces the earlier one.
                return io.reactivex.Observable.fromIterable(entities).filter(new com.google.cloud.speech.v1p1beta1.stub.e_2(4)).map(new ActionMapper(7)).toList().toObservable()
                        .map(new CallbackDispatcher(task, 6)).flatMap((Object statuses) -> io.reactivex.Observable.fromIterable((List<com.galvenor.fluentu.db.dao.FuContentStatus>) statuses)
                                .toMap(com.galvenor.fluentu.db.dao.FuContentStatus::getPk, status -> status).toObservable());
            }
        }
    }
}
