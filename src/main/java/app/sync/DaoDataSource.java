/*
 * Reads caption data from the local database through a session taken from the injected provider
 * and exposes it as RxJava streams for the id repository interface. One stream gives the ids found
 * by the review-set query as a single list. The other gives the word lists of captions whose words
 * are marked downloaded.
 */
package app.sync;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.content.ResponseMapper;
import app.study.DialogWordsState;
import android.database.Cursor;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.queries.RFRSetQueryUtil;
import data.api.IdRepository;

public final class DaoDataSource implements IdRepository {
    public Provider<DaoSession> daoSessionProvider;

    public DaoDataSource(Provider<DaoSession> provider) {
        this.daoSessionProvider = provider;
    }

    @Override
    public final Observable<List<Long>> getIds() {
        // The query runs only when a subscriber arrives, using a session fetched from the provider
        // at that moment. An exception thrown here reaches onError, where ErrorConsumer(0) sees it
        // before it passes on.
        return Observable.<Long>create(emitter -> {
            // Ids of the not yet downloaded captions of the review set; a null cursor gives none.
            Cursor cursor = daoSessionProvider.get().getDatabase().rawQuery(RFRSetQueryUtil.queryNotDownloadedRfrCaptionsId().toString(), new String[0]);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) emitter.onNext(cursor.getLong(0));
                } finally {
                    cursor.close();
                }
            }
            emitter.onComplete();
        }).toList().toObservable().defaultIfEmpty(new ArrayList()).doOnError(new ErrorConsumer(0));
    }

    @Override
    public final Observable<List<DialogWordsState>> getWordLists() {
        return Observable.create(new CapturedCallback(this, 0)).filter(caption -> caption != null).filter(caption -> ((FCaption) caption).getAreWordsDownl() == 1).doOnNext(caption -> ((FCaption) caption).getFWordList()).toList().toObservable().map(new ResponseMapper(0));
    }
}
