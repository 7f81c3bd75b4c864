/*
 * Queues school learn-progress updates locally as JSON rows of type learnProgress and sends them
 * to the server as one batch. saveSchoolProgress writes a queued row. syncAll reads every queued
 * row, maps and filters it, gathers the rows into one list and serializes that list. It then hands
 * the list with the preferences to SignInMapper and turns the outcome into a Boolean through
 * SyncResultFunction. removeItems runs the same pipeline shape over a caller's list, and isOnline
 * only checks the active user's role.
 */
package app.sync;

import io.reactivex.Observable;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.api.ApiClient;
import app.content.ResponseMapper;
import app.audio.ActionDispatcher;
import app.db.schema.ProgressMapper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.util.AppPreferences;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuOfflineData;
import com.galvenor.fluentu.db.dao.FuOfflineDataDao;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.google.gson.Gson;

import dagger.Lazy;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class OfflineLearnProgressRepository extends SyncInteractorBase implements SchoolProgressSource {
    public OfflineLearnProgressRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider, Lazy<AccessTokenLoader> accessTokenLoader, RxBus rxBus) {
        super(apiClient, daoSessionProvider, accessTokenLoader, rxBus);
    }

    @Override
    public final void saveSchoolProgress(SchoolLearnProgress schoolLearnProgress) {
        AbstractDao dao = daoProvider.get().getFuOfflineDataDao();
        String json = new Gson().toJson(schoolLearnProgress);
        FuOfflineData offlineData = new FuOfflineData();
        offlineData.setData(json);
        offlineData.setType("learnProgress");
        // Stamped in epoch seconds and typed learnProgress, which is the type syncAll queries.
        offlineData.setDate(System.currentTimeMillis() / 1000);
        dao.insertOrReplace(offlineData);
    }

    @Override
    public final Observable<Boolean> syncAll() {
        final AppPreferences prefs = AppPreferences.getInstance();
        FuOfflineDataDao fuOfflineData = daoProvider.get().getFuOfflineDataDao();
        final QueryBuilder builder = fuOfflineData.queryBuilder();
        builder.where(FuOfflineDataDao.Properties.Type.eq("learnProgress"), new WhereCondition[0]);
        final List<FuOfflineData> list = builder.build().list();
        // With nothing queued, the result is true and no request is made.
        if (list == null || list.isEmpty()) {
            return Observable.just(true);
        }
        // toList collects every surviving row into one emission, so a single batch goes out
        // however many rows are queued.
        final Observable<BaseResponse> syncResponseObservable = Observable
                .fromIterable(list)
                .map(new ActionDispatcher(2))
                .filter(new DispatchAdapter(1))
                .toList()
                .toObservable();

        final Gson gson = new Gson();
        return syncResponseObservable.map(new StepFunction(gson,1))
                .flatMap(new SignInMapper(this,prefs))
                .map(new SyncResultFunction(this,6));
    }

    @Override
    public final Observable removeItems(final ArrayList items) {
        final AppPreferences prefs = AppPreferences.getInstance();
        final Observable<BaseResponse> syncResponseObservable = Observable
                .fromIterable(items)
                .map(new ItemMapper(3))
                .toList()
                .toObservable();

        final Gson gson = new Gson();
        // Serializes the mapped list with Gson, passes it with the preferences to
        // DefinitionLoader, and maps the outcome through ProgressResultMapper.
        return syncResponseObservable.map(new JsonSerializer(gson, 1))
                .flatMap(new DefinitionLoader(0, this, prefs))
                .map(new ProgressResultMapper(0));
    }

    @Override
    public final boolean isOnline() {
        FUserDao usersDao = daoProvider.get().getFUserDao();
        FUser fUser = usersDao.load((long) AppPreferences.getInstance().getActiveUserId());
        // True only when a user exists and its role code is exactly "student".
        return fUser != null && "student".equals(fUser.getRoleCode());
    }

    /**
     * Wraps the JSON in a one-item stream, maps it through ResponseMapper and flat-maps it into
     * the ProgressMapper request for the given school id.
     */
    public final Observable<BaseResponse> syncWithServer(final String json, final String userSchoolId) {
        return Observable.just(json)
                .map(new ResponseMapper(3))
                .flatMap(new ProgressMapper(1,this,userSchoolId));
    }
}
