/*
 * Shared base for sync interactors, holding the API client, a DAO session provider, the event bus
 * and a lazily created token loader. Subclasses and the callback classes in this package reach
 * these through public fields. It also reads offline connection rows by type and turns network
 * errors into bus events.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;

import dagger.Lazy;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.events.ServerErrorModel;
import app.shared.SwitchOperator;
import app.util.TextUtils2;

public abstract class SyncInteractorBase {
    public ApiClient api;
    public Provider<DaoSession> daoProvider;
    public RxBus eventBus;
    /**
     * Lazy defers building AccessTokenLoader until getAccessToken is first called.
     */
    public Lazy<AccessTokenLoader> tokenLoader;

    public SyncInteractorBase(ApiClient api,
                              Provider<DaoSession> daoProvider,
                              Lazy<AccessTokenLoader> tokenLoader,
                              RxBus eventBus){

        this.api = api;
        this.daoProvider = daoProvider;
        this.tokenLoader = tokenLoader;
        this.eventBus = eventBus;
    }

    public final Observable<AccessToken> getAccessToken(){
        return tokenLoader.get().fetchAccessToken();
    }

    public final List<FuOfflineConnection> findOfflineConnections(String type) {
        // Returns every offline connection row whose Type equals type, read synchronously on the
        // calling thread; no match gives an empty list.
        QueryBuilder builder = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        WhereCondition condition = FuOfflineConnectionDao.Properties.Type.eq(type);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        return builder.list();
    }

    public final Observable<FuOfflineConnection> loadOfflineConnection(String type) {
        // Runs OfflineConnectionCallable on the io scheduler and emits each element of the
        // iterable that SwitchOperator(0) yields as its own item.
        return Observable.fromCallable(new OfflineConnectionCallable(this, type, 0)).subscribeOn(Schedulers.io()).flatMapIterable(new SwitchOperator(0)).observeOn(Schedulers.io());
    }


    public final void handleError(Throwable error) {
        // HttpException is checked first. An expired refresh token is dropped silently, code 426
        // posts ErrorRevisionModel(4), and any other code is posted as a ServerErrorModel with
        // that code, such as 500 and its message.
        if (error instanceof HttpException) {
            if (TextUtils2.isRefreshTokenExpired(error)) {
                return;
            }

            HttpException httpError = (HttpException) error;
            if (httpError.code() != 426) {
                RxBus bus = this.eventBus;
                String message = httpError.message();
                int code = httpError.code();
                bus.send(new ServerErrorModel(code, message));
            } else {
                this.eventBus.send(new ErrorRevisionModel(4));
            }
        } else if (!(error instanceof UnknownHostException) && !(error instanceof SocketTimeoutException)
                && !(error instanceof SSLException)) {
            this.eventBus.send(error.getMessage());
        } else {
            RxBus bus = this.eventBus;
            String message = error.getMessage();
            bus.send(new ServerErrorModel(-1, message));
        }
    }
}
