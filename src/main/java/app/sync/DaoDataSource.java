package app.sync;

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
    public final fw.o_2<List<Long>> getIds() {
        // Falls back to an empty list when no ids are loaded.
        return fw.o_2.h(new IdsCallable(this)).Q().o().j(new ArrayList()).o(new IdListAction(0));
    }

    @Override
    public final fw.o_2<List<WordList>> getWordLists() {
        // Each word list is mapped and filtered one by one, then collected back into a single
        // list.
        return fw.o_2.h(new WordListsCallable(this, 0)).s(new FlattenFunction(0)).s(new WordListMapper(0)).p(new WordListPredicate(0)).Q().o().B(new ResponseMapper(0));
    }
}
