/*
 * One Function class whose kind selects a step in a sync chain. The target is cast to the owner
 * for that kind and obj to the matching answer type, so a wrong pairing fails with
 * ClassCastException. Kind 0 and the default return a request, kinds 3 and 6 return a Boolean, and
 * kinds 4 and 5 wrap their result in an Observable. The course and fluency steps record their sync
 * time on the active user through saveUser.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuOfflineDataDao;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.mapping.CoursesMapper;
import com.galvenor.fluentu.db.mapping.FlashcardMapper;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.net.models.FlashcardUsageModel;
import com.galvenor.fluentu.net.models.UserFlashcardResponse;
import com.galvenor.fluentu.net.models.courses.CourseModel;
import com.galvenor.fluentu.net.models.courses.CoursesActionModel;
import com.galvenor.fluentu.net.models.courses.CoursesListResponse;
import com.galvenor.fluentu.net.models.courses.EntityModel;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.AppPreferences;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

/**
 * Steps of the sync chains that turn a server answer into stored rows or the next request; kind
 * picks the chain, and target is the repository that built it.
 */
public final class SyncResultFunction implements Function {
    public final Object target;
    public final int kind;

    public SyncResultFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // The login code is exchanged for the access token.
                AuthInteractor interactor = (AuthInteractor) target;
                CodeModel codeModel = (CodeModel) obj;
                return interactor.authService.service.requestAccessToken("authorization_code", codeModel.getCode(),
                        "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null);
            }
            case 3: {
                CoursesSyncRepository repository = (CoursesSyncRepository) target;
                CoursesListResponse response = (CoursesListResponse) obj;
                if (response.isSuccess()) {
                    // The sync time is saved before the body is checked, so a success with no
                    // changes still advances it.
                    saveUser(repository, System.currentTimeMillis() / 1000L, 3);
                    if (response.coursesListModel == null || response.coursesListModel.coursesActionModel == null) {
                        return true;
                    }
                    CoursesActionModel model = response.coursesListModel.coursesActionModel;
                    FuCourseDao courseDao = repository.daoProvider.get().getFuCourseDao();
                    FuCourseEntityDao entityDao = repository.daoProvider.get().getFuCourseEntityDao();
                    List<Long> idsForDelete = model.deletedIds;
                    // Deleted courses are removed first, along with their entity rows, which one
                    // bulk delete query selects by course id.
                    if (idsForDelete != null && !idsForDelete.isEmpty()) {
                        courseDao.deleteByKeyInTx(idsForDelete);
                        entityDao.queryBuilder()
                                .where(FuCourseEntityDao.Properties.Course.in(idsForDelete))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                    }
                    List<FuCourse> coursesForDb = new ArrayList<>();
                    List<FuCourseEntity> entitiesForDb = new ArrayList<>();
                    // Each updated course is mapped together with its entities. Old entity rows of
                    // an updated course are not deleted, so insertOrReplace overwrites them by key
                    // and leaves any row the answer no longer lists.
                    if (model.updatedList != null) {
                        for (CourseModel courseModel : model.updatedList) {
                            coursesForDb.add(CoursesMapper.mapFromApiModel(courseModel));
                            if (courseModel.entities != null) {
                                for (EntityModel entityModel : courseModel.entities) {
                                    entitiesForDb.add(CoursesMapper.mapFromApiModel(entityModel));
                                }
                            }
                        }
                    }
                    // The writes happen after the deletes, so a course that is both deleted and
                    // updated in one answer ends up stored.
                    if (!coursesForDb.isEmpty()) {
                        courseDao.insertOrReplaceInTx(coursesForDb);
                    }
                    if (!entitiesForDb.isEmpty()) {
                        entityDao.insertOrReplaceInTx(entitiesForDb);
                    }
                }
                // Reached both after a failed response, which stores nothing, and after a stored
                // one; the caller cannot tell the two apart from this value.
                return true;
            }
            case 4: {
                FlashcardSync sync = (FlashcardSync) target;
                UserFlashcardResponse response = (UserFlashcardResponse) obj;
                // Rows are written and the queue is cleared only when the action list is
                // non-empty; a success with no actions leaves the queued favourite changes in
                // place.
                if (response.isSuccess()) {
                    List<FlashcardUsageModel> usageModels = response.getActions();
                    if (usageModels != null && !usageModels.isEmpty()) {
                        List<FuUserFlashcard> userFlashcards = new ArrayList<>();
                        for (FlashcardUsageModel usageModel : usageModels) {
                            userFlashcards.add(FlashcardMapper.mapUserFlashcard(usageModel));
                        }
                        sync.daoProvider.get().getFuUserFlashcardDao().insertOrReplaceInTx(userFlashcards);
                        // Queued favourite changes are sent with this sync, so they are dropped.
                        FuOfflineConnectionDao connectionDao = sync.daoProvider.get().getFuOfflineConnectionDao();
                        List<FuOfflineConnection> connections = connectionDao.queryBuilder()
                                .whereOr(FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcard"),
                                        FuOfflineConnectionDao.Properties.Type.eq("FuUserFlashcardRemoveFavorite"))
                                .list();
                        connectionDao.deleteInTx(connections);
                    }
                } else {
                    // A failure is reported on the event bus rather than as an error, and the step
                    // still emits true.
                    sync.eventBus.send(new NetworkErrorModel(false, "syncUserFlashcards response false"));
                }
                return Observable.just(true);
            }
            case 5: {
                FluencySyncer syncer = (FluencySyncer) target;
                Result result = (Result) obj;
                // A missing response means a transport failure, which the result carries.
                if (result.response() == null) {
                    return Observable.error(result.error());
                }
                // Any status other than 200, including other 2xx codes, becomes an HttpException.
                if (result.response().code() != 200) {
                    return Observable.error(new HttpException(result.response()));
                }
                // The server's Date header, not the device clock, advances the sync mark.
                Date date = new Date(result.response().headers().get("Date"));
                // getTime is in milliseconds, so it is divided by 1000 to match the seconds used
                // for the course sync time.
                saveUser(syncer, date.getTime() / 1000L, 5);
                return Observable.just(result.response().body());
            }
            case 6: {
                OfflineLearnProgressRepository repository = (OfflineLearnProgressRepository) target;
                BaseResponse response = (BaseResponse) obj;
                // A null response counts as failure. Only a success deletes the queued
                // learnProgress rows, so after a failure they stay.
                boolean success = response != null && response.isSuccess();
                if (success) {
                    FuOfflineDataDao dataDao = repository.daoProvider.get().getFuOfflineDataDao();
                    dataDao.deleteInTx(dataDao.queryBuilder()
                            .where(FuOfflineDataDao.Properties.Type.eq("learnProgress"), new WhereCondition[0])
                            .list());
                }
                return success;
            }
            default: {
                // A refresh already running makes this caller fail instead of sending a second
                // request.
                AccessTokenLoader loader = (AccessTokenLoader) target;
                Boolean refreshing = (Boolean) obj;
                if (refreshing) {
                    return Observable.error(new AccessTokenThrowable());
                }
                // synced is set when the refresh request is built and returned, not when it
                // completes.
                loader.synced = true;
                // The refresh token is read from preferences at the moment this step runs.
                return loader.api.service.refreshAccessToken("refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                        AppPreferences.getInstance().prefs.getString("RefreshToken", ""));
            }
        }
    }

    /**
     * Stores a sync time (seconds) on the active user: kind 3 for courses, 5 for fluency.
     */
    private static void saveUser(SyncInteractorBase repository, long seconds, int kind) {
        // If there is no row for the active user, nothing is saved and no error is raised.
        FUser user = repository.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (user != null) {
            // Any kind other than 3 writes the fluency time; the callers pass only 3 or 5.
            if (kind == 3) {
                user.setLastCoursesSync(seconds);
            } else {
                user.setLastFluencSync(seconds);
            }
            repository.daoProvider.get().getFUserDao().update(user);
        }
    }
}
