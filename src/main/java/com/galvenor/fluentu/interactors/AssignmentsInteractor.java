/*
 * Keeps a local Room table of the active user's assignments in step with the server and turns the
 * stored rows into display models. syncAssignments reads the last sync time, in seconds, from the
 * user's DAO record and asks the API for changes since then. It inserts or replaces the added rows
 * and deletes the removed ones, then writes the server's Date header back to the user record as
 * the next starting point. queryUserAssignments reads the stored rows, loads the matching content
 * or flashcard by primary key and keeps only those it finds. Both paths are keyed on the active
 * user id from SharedHelper.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.mapping.AssignmentsMapper;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.db.room.FAssignment;
import com.galvenor.fluentu.interactors.interfaces.IAssignmentsInteractor;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;
import com.galvenor.fluentu.net.models.assignments.AssignmentsResponse;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

import timber.log.Timber;

public class AssignmentsInteractor extends BaseNetInteractor implements IAssignmentsInteractor {
    private AppRoomDatabase appRoomDatabase;
    private SharedHelper sharedHelper;

    @Inject
    public AssignmentsInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                                 RxBus rxBus, Lazy<TokenInteractor> tokenInteractor, AppRoomDatabase appRoomDatabase,
                                 SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.appRoomDatabase = appRoomDatabase;
        this.sharedHelper = sharedHelper;
    }

    @Override
    public Observable<Boolean> syncAssignments() {
        long lastSyncTimestamp = getLastSyncTimestamp();
        // last sync timestamp is stored in seconds
        long diff = System.currentTimeMillis() / 1000 - lastSyncTimestamp;
        // Skips the request if the last sync was at most two seconds ago: with 1000 stored and a
        // current time of 1002, diff is 2 and true is returned at once. A stored 0 makes diff the
        // full epoch seconds, so a request always goes out.
        if (diff <= 2) {
            return Observable.just(true);
        }
        // The request is built with Observable.defer, so the token-refresh path and each retry
        // issue a fresh call that reads the current access token. Errors go first to
        // refreshTokenAndRetry with a second fresh request, then to RetryWithDelay with 3 and
        // 2000.
        return getAssignmentsObservable(lastSyncTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(getAssignmentsObservable(lastSyncTimestamp), getAccessTokenObservable()))
                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                .map(response -> {
                    try {
                        AssignmentsResponse resp = response.body();
                        // A missing body or an unsuccessful flag yields an empty action response,
                        // so nothing is stored and the sync time does not advance.
                        if (resp == null || !resp.isSuccess()) {
                            return new AssignmentsActionResponse();
                        }
                        // Uses the server's Date header rather than the device clock, so the next
                        // since-value is in server time. A missing or unparsable header throws,
                        // and the catch below returns an empty action response.
                        saveLastSyncDate(response.headers().get("Date"));
                        return resp.getActions();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e(e.getCause());
                        return new AssignmentsActionResponse();
                    }
                })
                .flatMap(actionResponse -> {
                    // Added rows are mapped and upserted before the removed ones are deleted, and
                    // a null or empty list skips its database step.
                    List<AssignmentsActionResponse.AddAssignmentModel> addedAssignments =
                            actionResponse.getAddedItemsList();
                    List<AssignmentsActionResponse.RemoveAssignmentModel> removedAssignments =
                            actionResponse.getRemovedItemsList();
                    if (addedAssignments != null && !addedAssignments.isEmpty()) {
                        List<FAssignment> assignmentsModels = new ArrayList<>();
                        for (AssignmentsActionResponse.AddAssignmentModel assignmentModel : addedAssignments) {
                            assignmentsModels.add(AssignmentsMapper.mapAssignments(assignmentModel));
                        }
                        if (!assignmentsModels.isEmpty()) {
                            appRoomDatabase.getFAssignmentDao().insertOrReplace(assignmentsModels);
                        }
                    }
                    if (removedAssignments != null && !removedAssignments.isEmpty()) {
                        appRoomDatabase.getFAssignmentDao().deleteAssignmentsInTx(removedAssignments);
                    }
                    return Observable.just(true);
                })
                .doOnError(e -> {
                    Timber.e(e);
                    e.printStackTrace();
                    sendErrorFromThrowable(e);
                })
                .onErrorReturnItem(true);
    }

    @Override
    public Observable<List<AssignmentModel>> queryUserAssignments() {
        // The Room query runs on the calling thread when this method is called, not when the
        // result is subscribed to.
        List<FAssignment> fAssignments = appRoomDatabase.getFAssignmentDao().loadUserAssignments();
        if (fAssignments != null && !fAssignments.isEmpty()) {
            return Observable.fromIterable(fAssignments)
                    .map(assignment -> {
                        // Starts as the no-data placeholder. It is replaced only when the type is
                        // "content" or "flashcard" and the referenced row exists; any other case
                        // is dropped by the filter below.
                        AssignmentModel model = new AssignmentModel(true);
                        if ("content".equals(assignment.getType())) {
                            FContent content = daoSession.get().getFContentDao().load(assignment.getPk());
                            if (content != null) {
                                model = new AssignmentModel(content, sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage()));
                            }
                        } else if ("flashcard".equals(assignment.getType())) {
                            FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(assignment.getPk());
                            if (flashcard != null) {
                                model = new AssignmentModel(flashcard,
                                        sharedHelper.getProgressPreviosSynced(sharedHelper.getUserLanguage()));
                            }
                        }
                        if (!model.isNoData()) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // due is in seconds and is multiplied by 1000 for Date. It is
                            // formatted in UTC, so a due time near midnight shows the UTC day
                            // rather than the local one.
                            long timestamp = assignment.getDue() * 1000;
                            model.setDue(simpleDateFormat.format(new Date(timestamp)));
                        }
                        return model;
                    })
                    .filter(assignmentModel -> !assignmentModel.isNoData())
                    .toList().toObservable();
        }

        // A null or empty table yields one empty list, the same shape the toList path emits.
        return Observable.just(new ArrayList<>());
    }

    private Observable<Response<AssignmentsResponse>> getAssignmentsObservable(long timestamp) {
        return Observable.defer(() -> restClient.getApi().syncAssignmentsList(sharedHelper.getAccessToken(), "assignments", timestamp));
    }

    private void saveLastSyncDate(String dateStr) {
        // The String constructor parses text such as an HTTP date header and throws on null or
        // unparsable input. The caller's try block catches this.
        Date date = new Date(dateStr);
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser fUser = userDao.load((long) sharedHelper.getUserActiveId());
        // If no record exists for the active id, nothing is stored and the next sync starts from 0
        // again.
        if (fUser != null) {
            fUser.setLastUserAssignmentSync(date.getTime() / 1000);
            userDao.update(fUser);
        }
    }

    private long getLastSyncTimestamp() {
        FUserDao userDao = daoSession.get().getFUserDao();
        FUser fUser = userDao.load((long) sharedHelper.getUserActiveId());
        // A null, zero or negative stored value all give 0, which requests every change since the
        // epoch.
        if (fUser != null && fUser.getLastUserAssignmentSync() != null && fUser.getLastUserAssignmentSync() > 0) {
            return fUser.getLastUserAssignmentSync();
        }
        return 0;
    }
}
