package app.sync;

import io.reactivex.Observable;
import com.galvenor.fluentu.db.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.content.ResponseMapper;
import app.study.WordList;
import data.api.IdRepository;

public final class DaoDataSource implements IdRepository {
    public Provider<DaoSession> daoSessionProvider;

    public DaoDataSource(Provider<DaoSession> provider) {
        this.daoSessionProvider = provider;
    }

    @Override
    public final Observable<List<Long>> getIds() {
        // Falls back to an empty list when no ids are loaded.
        return Observable.create(new IdsCallable(this)).toList().toObservable().defaultIfEmpty(new ArrayList()).doOnError(new IdListAction(0));
    }

    @Override
    public final Observable<List<WordList>> getWordLists() {
        // Each word list is mapped and filtered one by one, then collected back into a single
        // list.
        return Observable.create(new WordListsCallable(this, 0)).filter(new FlattenFunction(0)).filter(new WordListMapper(0)).doOnNext(new WordListPredicate(0)).toList().toObservable().map(new ResponseMapper(0));
    }
}
