package app.sync;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.models.AccessToken;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import common.ItemPredicate;
import handler.SyncCompletionFunction;
import mapper.SyncResponseMapper;
import model.AssignmentItem;
import app.api.ApiClient;
import data.api.StatsRepository;
import rxutil.RxBus;
import rxutil.TaggedErrorFunction;
import app.util.AppPreferences;

/**
 * Loads assignment sync data and serves cached assignments from the Room database.
 */
public final class AssignmentRepository extends SyncInteractorBase implements StatsRepository {
    public AppRoomDatabase database;

    @Inject
    public AssignmentRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider,
                               RxBus rxBus, Lazy<AccessTokenLoader> lazy, AppRoomDatabase database) {
        super(apiClient, daoSessionProvider, lazy, rxBus);
        this.database = database;
    }

    @Override
    public final fw.o_2<Boolean> loadStreak() {
        long date;
        FUser user = this.daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getUserId() );

        // A missing user, a missing timestamp, or a non-positive timestamp all mean a full sync
        // from 0.
        if (user == null || user.getLastUserAssignmentSync() == null || user.getLastUserAssignmentSync() <= 0) {
            date = 0L;
        } else {
            date = user.getLastUserAssignmentSync();
        }

        // Returns true immediately without a network call when this difference is at most 2.
        if (System.currentTimeMillis() / 100 - date <= 2) {
            return fw.o_2.A(true);
        }

        fw.o_2 call = fw.o_2.k(new AssignmentLoader(this, date, 0))
                .N(dx.a_2.b()).D(dx.a_2.b());

        // A fresh, unscheduled copy of the request is passed for resubscription after a token
        // refresh.
        fw.o_2 it = fw.o_2.k(new AssignmentLoader(this, date, 0));
        fw.o_2<AccessToken> accessTokenCall = this.getAccessToken();
        return call.E(new AccessTokenErrorHandler(this, accessTokenCall, it))
                .H(new TaggedErrorFunction(AssignmentRepository.class.getSimpleName()))
                .B(new SyncResponseMapper(this, 0))
                .t(new SyncCompletionFunction(this, 0))
                .o(new SyncDoneAction(this, 0))
                .G(true);
    }

    @Override
    public final fw.o_2<List<AssignmentItem>> loadRanking() {
        List assignments = database.assignmentDao().getAll();

        // An empty or null table emits a single empty list rather than completing with no item.
        if (assignments == null || assignments.isEmpty()) {
            return fw.o_2.A(new ArrayList<>());
        } else {
            return fw.o_2.y(assignments)
                    .B(new AssignmentMapper(this, 0))
                    .s(new ItemPredicate(1))
                    .Q()
                    .o();
        }
    }

    /**
     * Stores the server date in seconds, so 1500 ms becomes 1. Nothing is saved when the current
     * user row is absent. The string must be parseable by Date(String), or it throws
     * IllegalArgumentException.
     */
    public final void updateLastAssignmentSync(String str) {
        Date date = new Date(str);
        u00.a_2 fUserDao = daoSessionProvider.get().getFUserDao();
        FUser user = (FUser) fUserDao.load((long) AppPreferences.getInstance().getUserId() );

        if (user != null) {
            user.setLastUserAssignmentSync(date.getTime() / 1000);
            fUserDao.update(user);
        }
    }
}
