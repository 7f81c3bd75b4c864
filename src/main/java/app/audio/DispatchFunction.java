/*
 * Holds two captured objects and a kind, and maps one RxJava value with them. Kind 0 treats first
 * as a DaoSession and second as a CaptionsSyncEvent and returns the list of captions stored for
 * the event's content. Every other kind asks the ObveNiaManager in first to build a session for
 * the GameMode in second, passing it the incoming Boolean.
 */
package app.audio;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;

public final class DispatchFunction implements Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchFunction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) throws Exception {
        switch (this.kind) {
            default: {
                return ((ObveNiaManager)this.first).buildSessionForMode((GameMode)this.second, (Boolean)o);
            }
            case 0: {
                final DaoSession daoSession = (DaoSession)this.first;
                final CaptionsSyncEvent request = (CaptionsSyncEvent)this.second;
                // The Long input is not used; the query depends only on the event's content id,
                // and the empty array adds no further conditions.
                final Long n = (Long)o;
                final QueryBuilder queryBuilder = daoSession.getFCaptionDao().queryBuilder();
                final WhereCondition condition = FCaptionDao.Properties.Content.eq(request.getCaptionStateSyncObject().contentId);
                final WhereCondition[] conditions = new WhereCondition[0];
                queryBuilder.where(condition, conditions);
                return queryBuilder.build().list();
            }
        }
    }
}
