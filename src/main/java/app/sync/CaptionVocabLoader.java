package app.sync;

import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.ArrayList;
import java.util.List;

import query.FlashcardQuery;

/**
 * Dispatches on kind: 0 turns a comprehensible row into caption models, any other value loads the
 * user's vocab rows for a list of definition ids.
 */
public final class CaptionVocabLoader implements mw.j_2 {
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
    switch (kind) {
      case 0: {
        ComprehensibleRepository _this = (ComprehensibleRepository) this.owner;
        long userId = this.userId;
        FuComprehensible it = (FuComprehensible) _in;
        // Looks up every caption whose primary key equals the comprehensible's caption id.
        z00.h_2 builder = _this.daoProvider.get().getFCaptionDao().queryBuilder();
        z00.j_2.b_2 condition = FCaptionDao.Properties.Pk.a(it.getCaption());
        z00.j_2[] moreConditions = new z00.j_2[0];
        // adds the where conditions to the query
        builder.a.a(condition, moreConditions);
        List captions = builder.b().d();
        if (captions != null && !captions.isEmpty())
          return fw.o_2.y(captions)
              .B(new CaptionMapper(_this, userId, 0));
        // With no caption row found, emits a placeholder Comprehensible carrying the caption id
        // and -1 in place of a real value.
        return fw.o_2.A(new Comprehensible(it.getCaption().longValue(), null, -1L, null,
            userId));
      }
      default: {
        FlashcardQuery query = (FlashcardQuery) owner;
        long userId = this.userId;
        List definitions = (List) _in;
        z00.h_2 builder = query.daoSession.getFuVocabDao().queryBuilder();
        z00.j_2.b_2 condition = FuVocabDao.Properties.DefinitionId.b(definitions);
        z00.j_2[] moreConditions = {FuVocabDao.Properties.UserId.a(userId)};
        builder.a.a(condition, moreConditions);
        List vocabs = builder.g();
        // A null query result becomes an empty list so callers never receive null.
        if (vocabs == null)
          return new ArrayList<>();
        return vocabs;
      }
    }
  }
}
