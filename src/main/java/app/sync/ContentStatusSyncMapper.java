/*
 * Finishes a content-status sync for one fetched list. Each item is converted with
 * MappingFunction(0), and the results are written in one transaction. The user's last
 * content-status sync time is stamped in seconds and saved. Every offline connection of type
 * "FuContentStatus" is deleted, and apply returns Observable.just(TRUE) once all writes are done.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;

import app.dispatch.MappingFunction;

import java.util.List;

public final class ContentStatusSyncMapper implements Function {
    public final ContentStatusRepository owner;
    public final FuContentStatusDao contentStatusDao;
    public final FUser user;
    public final FUserDao userDao;

    @Override
    public final Object apply(Object obj) {
        ContentStatusRepository owner = this.owner;
        FuContentStatusDao dao = this.contentStatusDao;
        FUser user = this.user;
        FUserDao userDao = this.userDao;
        List statuses = (List) obj;
        // blockingSingle runs the conversion on the calling thread, so mappedStatuses is complete
        // before the insert; an empty input gives an empty list.
        List mappedStatuses = (List) Observable.fromIterable(statuses).map(new MappingFunction(0)).toList().toObservable().blockingSingle();
        dao.insertOrReplaceInTx(mappedStatuses);
        user.setLastContentStatusSync(System.currentTimeMillis() / 1000L);
        userDao.update(user);
        // Offline rows are deleted only after the statuses and the user are saved; if an earlier
        // write throws, they stay.
        owner.daoProvider.get().getFuOfflineConnectionDao().deleteInTx(owner.findOfflineConnections("FuContentStatus"));
        Timber.d("Delete offline CONTENT_STATUS_TYPE");
        return Observable.just(Boolean.TRUE);
    }

    public ContentStatusSyncMapper(ContentStatusRepository contentStatusRepository, FuContentStatusDao fuContentStatusDao, FUser user, FUserDao userDao) {
        this.owner = contentStatusRepository;
        this.contentStatusDao = fuContentStatusDao;
        this.user = user;
        this.userDao = userDao;
    }
}
