/*
 * Turns one Rx input into caption or vocabulary data, with kind choosing between two branches.
 * Kind 0 looks up caption rows for a comprehensible item and maps each one. Any other kind loads
 * one user's vocabulary rows for a list of definition ids.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.ArrayList;
import java.util.List;

import app.stats.FlashcardQuery;

public final class CaptionVocabLoader implements Function {
  public final int kind;
  public final Object owner;
  public final long userId;

  public CaptionVocabLoader(Object owner, int kind, long userId) {
    this.kind = kind;
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public final Object apply(Object _in) {
    // kind is fixed by the constructor, so each instance always takes the same branch and needs
    // the owner type that branch casts to.
    switch (kind) {
      case 0: {
        ComprehensibleRepository _this = (ComprehensibleRepository) this.owner;
        long userId = this.userId;
        FuComprehensible it = (FuComprehensible) _in;
        QueryBuilder builder = _this.daoProvider.get().getFCaptionDao().queryBuilder();
        WhereCondition condition = FCaptionDao.Properties.Pk.eq(it.getCaption());
        WhereCondition[] moreConditions = new WhereCondition[0];
        // adds the where conditions to the query
        builder.where(condition, moreConditions);
        // Every caption whose primary key equals the item's caption id is fetched, so usually zero
        // or one row comes back.
        List captions = builder.build().list();
        // Each caption found is emitted separately and mapped with CaptionMapper case 0, which
        // gets the repository and user id.
        if (captions != null && !captions.isEmpty())
          return Observable.fromIterable(captions)
              .map(new CaptionMapper(_this, userId, 0));
        // With no caption row, one placeholder is still emitted so the stream is not empty: it has
        // the caption id, null fields and -1L.
        return Observable.just(new Comprehensible(it.getCaption().longValue(), null, -1L, null,
            userId));
      }
      default: {
        FlashcardQuery query = (FlashcardQuery) owner;
        long userId = this.userId;
        List definitions = (List) _in;
        QueryBuilder builder = query.daoSession.getFuVocabDao().queryBuilder();
        WhereCondition condition = FuVocabDao.Properties.DefinitionId.in(definitions);
        // Both conditions are ANDed, so only the given user's rows for the listed definitions
        // match.
        WhereCondition[] moreConditions = {FuVocabDao.Properties.UserId.eq(userId)};
        builder.where(condition, moreConditions);
        List vocabs = builder.list();
        // A null result becomes an empty list, so callers always get a list back.
        if (vocabs == null)
          return new ArrayList<>();
        return vocabs;
      }
    }
  }
}
