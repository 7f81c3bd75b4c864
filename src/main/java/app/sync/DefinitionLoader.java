/*
 * Holds three unrelated RxJava mapping steps chosen by kind. Kind 0 sends offline learning
 * progress JSON to the server with the stored access token and, on error, hands over to
 * AccessTokenErrorHandler with the repository's token Observable and a deferred retry. Kind 1
 * ignores its input and loads the FDefinition rows whose pk is in the captured list. Any other
 * kind builds a one-step ObveNiaSession from the emitted state map and the captured GameMode.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import definitions.DefinitionRepository;
import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

public final class DefinitionLoader implements Function {
    /**
     * Selects the branch; every value other than 0 and 1 takes the session-building default.
     */
    public final int kind;
    public final Object owner;
    /**
     * AppPreferences for kind 0, the pk list for kind 1, the GameMode otherwise.
     */
    public final Object extra;

    public DefinitionLoader(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                OfflineLearnProgressRepository offlineLearnProgressRepository = (OfflineLearnProgressRepository) owner;
                AppPreferences appPreferences = (AppPreferences) extra;
                String json = (String) obj;
                offlineLearnProgressRepository.getClass();
                // The token is read when apply runs, so this first attempt uses whatever token is
                // stored at that moment.
                Observable syncWithServer = offlineLearnProgressRepository.syncWithServer(json, appPreferences.getAccessToken());
                // Deferred, so DefinitionLoader3 runs only when AccessTokenErrorHandler subscribes after
                // the server sync.
                Observable retrySync = Observable.defer(new DefinitionLoader3(offlineLearnProgressRepository, appPreferences, json));
                Observable<AccessToken> accessToken = offlineLearnProgressRepository.getAccessToken();
                AccessTokenErrorHandler tokenErrorHandler = new AccessTokenErrorHandler(offlineLearnProgressRepository, accessToken, retrySync);
                // Only errors reach the handler; a successful sync passes through unchanged.
                return syncWithServer.onErrorResumeNext(tokenErrorHandler);
            case 1:
                SyncInteractorBase definitionRepository = (DefinitionRepository) owner;
                List list = (List) extra;
                // The emitted list is not used; the query depends only on the captured list.
                List list2 = (List) obj;
                QueryBuilder queryBuilder = definitionRepository.daoProvider.get().getFDefinitionDao().queryBuilder();
                // An IN condition over the captured pks; the result holds only rows that exist
                // locally.
                queryBuilder.where(FDefinitionDao.Properties.Pk.in(list), new WhereCondition[0]);
                return queryBuilder.build().list();
            default:
                // The ready-for-review session: one step 0 over the given state map.
                ArrayDeque<Integer> sessionSteps = new ArrayDeque<>();
                sessionSteps.push(0);
                ObveNiaSession seedList = new ObveNiaSession(sessionSteps, (Map) obj, (GameMode) extra);
                // The session copies allowCaptionQuestions from the builder's config when it is
                // created.
                seedList.setAllowCaptionQuestions(((ObveNiaSessionBuilder) owner).getObveNiaConfig().allowCaptionQuestions);
                return seedList;
        }
    }
}
