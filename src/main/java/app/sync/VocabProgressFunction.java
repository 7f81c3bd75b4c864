/*
 * Applies one of two mappings selected by the type field. Type 0 marks a definition as already
 * known for the active user: it finds or creates that user's vocab row, sets its flags, updates it
 * and stores a connection row built from its primary key, then emits TRUE. Any other type averages
 * learned and strength over a list of progress rows, writes the averages into the stored progress
 * row for the course in key, and returns them with a level in a ProgressResult.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.stats.FlashcardQuery;
import app.stats.ProgressResult;
import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;

import java.util.List;

public final class VocabProgressFunction implements Function {
   // Selects which of the shared mappings this instance applies
   public final int type;
   public final Object target;
   public final long key;

   public VocabProgressFunction(Object target, int type, long key) {
      this.type = type;
      this.target = target;
      this.key = key;
   }

   @Override
   public final Object apply(Object o) {
      switch (type) {
         case 0:
            {
               // The target is held as SyncInteractorBase to reach its DAO provider.
               SyncInteractorBase repository = (VocabSyncRepository) target;
               long definitionId = key;
               // The lookup below matches on key, while the stored definition id is taken from
               // this emitted value.
               Long definition = (Long) o;
               AbstractDao fuVocabDao = repository.daoProvider.get().getFuVocabDao();
               QueryBuilder builder = fuVocabDao.queryBuilder();
               WhereCondition condition = FuVocabDao.Properties.DefinitionId.eq(definitionId);
               Integer integer = 1;
               // The second condition limits the match to the active user's row.
               WhereCondition[] moreConditions = {FuVocabDao.Properties.UserId.eq(AppPreferences.getInstance().getActiveUserId())};
               builder.where(condition, moreConditions);
               // greenDAO's unique returns null when nothing matches and throws when several rows
               // match.
               FuVocab vocab = (FuVocab) builder.build().unique();
               if (vocab == null) {
                  vocab = new FuVocab();
                  // A new row is inserted first to get its primary key, which the update and the
                  // connection row below need.
                  vocab.setPk(fuVocabDao.insert(vocab));
                  vocab.setCaptionId(0L);
                  // Caption and content ids are reset to 0 only for newly created rows, and
                  // existing rows keep theirs.
                  vocab.setContentId(0L);
               }
               vocab.setIsVisible(0);
               vocab.setIsAlreadyKnow(integer);
               vocab.setDefinitionId(definition);
               vocab.setUserId((long) AppPreferences.getInstance().getActiveUserId());
               vocab.setAddedByUser(integer);
               // Stored in whole seconds, e.g. 1,700,000,000,500 ms becomes 1,700,000,000.
               vocab.setAddDate(System.currentTimeMillis() / 1000L);
               repository.daoProvider.get().getFuVocabDao().update(vocab);
               repository.daoProvider.get().getFuOfflineConnectionDao().insertOrReplace(VocabSyncRepository.createVocabConnection(vocab.getPk()));
               // Wrapped in an Observable so the result can be merged into a stream.
               return Observable.just(Boolean.TRUE);
            }
         default:
            {
               FlashcardQuery query = (FlashcardQuery) target;
               long course = key;
               List list = (List) o;
               query.getClass();
               float learnedSum = 0.0F;
               float strengthSum = 0.0F;
               for (FuProgress progress : (List<FuProgress>) list) {
                  // A null value counts as 0 but still counts toward the divisor, e.g. learned
                  // values 100 and null average to 50.
                  float learned = progress.getLearned() == null ? 0.0F : progress.getLearned().floatValue();
                  float strength = progress.getStrength() == null ? 0.0F : progress.getStrength().floatValue();
                  learnedSum += learned;
                  strengthSum += strength;
               }
               // An empty list divides 0 by 0 and gives NaN for both averages, and the level below
               // then comes out as 3, since NaN is never less than 100.
               float learned = learnedSum / list.size();
               float strength = strengthSum / list.size();
               QueryBuilder builder = query.daoSession.getFuProgressDao().queryBuilder();
               WhereCondition condition = FuProgressDao.Properties.Course.eq(course);
               WhereCondition[] moreConditions = new WhereCondition[0];
               builder.where(condition, moreConditions);
               // With no stored row for the course nothing is written, but the averages are still
               // returned.
               FuProgress progress = (FuProgress) builder.unique();
               if (progress != null) {
                  // The long course key is narrowed to int to fit the row's field.
                  progress.setCourse((int) course);
                  progress.setLearned(learned);
                  progress.setStrength(strength);
                  query.daoSession.getFuProgressDao().update(progress);
               }
               // Learned under 100 gives 1, learned at least 100 with strength under 100 gives 2,
               // and both at least 100 gives 3, e.g. learned 100 and strength 80 give 2.
               int level = learned < 100.0F ? 1 : strength < 100.0F ? 2 : 3;
               return new ProgressResult(learned, strength, level, course);
            }
      }
   }
}
