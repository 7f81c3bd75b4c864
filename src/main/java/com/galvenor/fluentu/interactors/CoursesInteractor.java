/*
 * Synchronizes the course catalog from the server into the local database. syncCoursesList reads
 * two timestamps from the active user and requests the course list. On success it records the sync
 * time, deletes removed courses along with their entities, and inserts or replaces updated courses
 * and their entities. The full-text search course data is cleared first whenever anything is
 * deleted or updated. Token refresh, delayed retries and error reporting wrap the request.
 */
package com.galvenor.fluentu.interactors;

import android.text.TextUtils;

import com.galvenor.fluentu.db.FTSearchManager;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseDao;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.mapping.CoursesMapper;
import com.galvenor.fluentu.interactors.interfaces.ICoursesInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.courses.CourseModel;
import com.galvenor.fluentu.net.models.courses.CoursesActionModel;
import com.galvenor.fluentu.net.models.courses.CoursesListResponse;
import com.galvenor.fluentu.net.models.courses.EntityModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public class CoursesInteractor extends BaseNetInteractor implements ICoursesInteractor {
    private FTSearchManager ftSearchManager;
    private SharedHelper sharedHelper;

    public CoursesInteractor(RestClient restClient,
                             Provider<DaoSession> daoSession,
                             RxBus rxBus,
                             Lazy<TokenInteractor> tokenInteractor,
                             FTSearchManager ftSearchManager,
                             SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.ftSearchManager = ftSearchManager;
        this.sharedHelper = sharedHelper;
    }

    /**
     * Emits true on success, on an unsuccessful response and on error. With no access token the
     * request is empty, so the stream completes without emitting anything.
     */
    @Override
    public Observable<Boolean> syncCoursesList() {
        // Both values come from lastCoursesSync and are read when this method is called. With a
        // null value, browseDate is 1709467288 and the user timestamp is 0; with 1800000000, both
        // are 1800000000.
        long browseDate = getLastCoursesSyncTimestamp();
        long lastUserCourseSyncTimestamp = getLastUserCoursesSyncTimestamp();
        // The API receives the user timestamp before the browse date.
        return coursesListObservable(browseDate, lastUserCourseSyncTimestamp)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(
                        coursesListObservable(browseDate, lastUserCourseSyncTimestamp),
                        getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .map(coursesListResponse -> {
                    if (coursesListResponse.isSuccess()) {
                        // The timestamp is stored before any payload check or row write, so a
                        // success with no course model still advances it.
                        saveLastCoursesSyncDate(System.currentTimeMillis() / 1000L);
                        if (coursesListResponse.coursesListModel == null) {
                            return true;
                        }
                        CoursesActionModel model = coursesListResponse.coursesListModel.coursesActionModel;
                        if (model == null) {
                            return true;
                        }
                        // Any deletion or update clears the search manager's course data, which
                        // this method does not refill.
                        boolean needsSearchUpdate = (model.deletedIds != null && model.deletedIds.size() > 0)
                                || (model.updatedList != null && model.updatedList.size() > 0);
                        if (needsSearchUpdate) {
                            ftSearchManager.clearCourses(daoSession.get().getDatabase());
                        }

                        FuCourseDao fuCourseDao = daoSession.get().getFuCourseDao();
                        FuCourseEntityDao fuCourseEntityDao = daoSession.get().getFuCourseEntityDao();

                        List<Long> idsForDelete = model.deletedIds;
                        // Entities are removed by their Course column matching the deleted ids.
                        // executeDeleteWithoutDetachingEntities deletes from the database but
                        // leaves already-loaded objects in the session's identity scope.
                        if (idsForDelete != null && !idsForDelete.isEmpty()) {
                            // Delete courses by ids from db
                            fuCourseDao.deleteByKeyInTx(idsForDelete);
                            // Delete entities of these courses from db
                            fuCourseEntityDao
                                    .queryBuilder()
                                    .where(FuCourseEntityDao.Properties.Course.in(idsForDelete))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                        }

                        // Update/insert courses and entities to db
                        List<CourseModel> updatedList = model.updatedList;
                        // Rows are collected first and then written in two transactions, courses
                        // and then entities. A course with no entities adds only its own row.
                        // Existing entities of an updated course that are missing from its new
                        // list are not deleted here.
                        List<FuCourse> coursesForDb = new ArrayList<>();
                        List<FuCourseEntity> entitiesForDb = new ArrayList<>();
                        if (updatedList != null && !updatedList.isEmpty()) {
                            for (CourseModel courseModel : updatedList) {
                                coursesForDb.add(CoursesMapper.mapFromApiModel(courseModel));
                                if (courseModel.entities != null && !courseModel.entities.isEmpty()) {
                                    for (EntityModel entityModel : courseModel.entities) {
                                        entitiesForDb.add(CoursesMapper.mapFromApiModel(entityModel));
                                    }
                                }
                            }
                        }

                        if (!coursesForDb.isEmpty()) {
                            fuCourseDao.insertOrReplaceInTx(coursesForDb);
                        }

                        if (!entitiesForDb.isEmpty()) {
                            fuCourseEntityDao.insertOrReplaceInTx(entitiesForDb);
                        }
                    }
                    // An unsuccessful response also returns true, without touching the database or
                    // the timestamp.
                    return true;
                })
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                    sendErrorFromThrowable(throwable);
                })
                .onErrorReturnItem(true);
    }

    /**
     * Returns lastCoursesSync when it is at least 1709467288; a missing user, a null value or any
     * smaller value gives 1709467288.
     */
    private long getLastCoursesSyncTimestamp() {
        long minTimestamp = 1709467288;
        FUser fUser =
                daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        Long lastCoursesSync = null;
        if (fUser != null) {
            lastCoursesSync = fUser.getLastCoursesSync();
        }
        return lastCoursesSync != null && minTimestamp <= lastCoursesSync ? lastCoursesSync : minTimestamp;
    }

    /**
     * Same read as above but with a floor of 0, so a negative stored value gives 0.
     */
    private long getLastUserCoursesSyncTimestamp() {
        long minTimestamp = 0;
        FUser fUser =
                daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        Long lastCoursesSync = null;
        if (fUser != null) {
            lastCoursesSync = fUser.getLastCoursesSync();
        }
        return lastCoursesSync != null && minTimestamp <= lastCoursesSync ? lastCoursesSync : minTimestamp;
    }

    private Observable<CoursesListResponse> coursesListObservable(long browseDate, long lastUserCourseSync) {
        // With an empty token no request is made and no retry runs, because an empty stream never
        // reaches the error handlers.
        if (TextUtils.isEmpty(sharedHelper.getAccessToken())) {
            return Observable.empty();
        }
        // Deferred so retries rebuild the call with the current token.
        return Observable.defer(() ->
                restClient.getApi().syncCoursesList(sharedHelper.getAccessToken(),
                        "course-list", lastUserCourseSync, browseDate));
    }

    /**
     * Requires the active user row to exist. A null load makes setLastCoursesSync throw, and the
     * caller's error handling turns that into a reported error and true.
     */
    private void saveLastCoursesSyncDate(long timestamp) {
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser fUser =
                fUserDao.load((long) sharedHelper.getUserActiveId());
        fUser.setLastCoursesSync(timestamp);
        fUserDao.update(fUser);
    }

}
