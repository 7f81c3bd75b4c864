package app.audio;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import app.captions.CaptionsRequest;

public final class DispatchFunction implements mw.Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchFunction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) {
        // Kind 0 queries captions by content; every other kind builds a game session, with
        // this.first as the manager and this.second as the mode.
        switch (this.kind) {
            default: {
                return ObveNiaManager.buildSessionForMode((ObveNiaManager)this.first, (GameMode)this.second, (Boolean)o);
            }
            case 0: {
                final DaoSession daoSession = (DaoSession)this.first;
                final CaptionsRequest request = (CaptionsRequest)this.second;
                // The incoming Long is unused; the query depends only on the request's content id.
                final Long n = (Long)o;
                final z00.h_2 queryBuilder = daoSession.getFCaptionDao().queryBuilder();
                final z00.j_2.b_2 condition = FCaptionDao.Properties.Content.a(request.content.id);
                final z00.j_2[] conditions = new z00.j_2[0];
                queryBuilder.a.a(condition, conditions);
                // Builds the query and returns the list of captions that match the content id.
                return queryBuilder.b().d();
            }
        }
    }
}
