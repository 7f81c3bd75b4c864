/*
 * Rx Function with two behaviours chosen by kind, both driven by the same id list tos. Kind 0
 * takes the incoming list and merges it with the fluencies that FlashcardQuery loads for tos. Any
 * other kind ignores the input and queries the stored FuFluency rows whose caption id is in tos,
 * returning an empty list instead of null.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFluencyDao;


import java.util.ArrayList;
import java.util.List;

public final class FluencyMapper implements Function {
   public final int kind;
   // A FlashcardQuery for kind 0, a ProgressManager for any other kind.
   public final Object manager;
   /**
    * The ids used by either lookup; when kind is not 0 they are matched against the fluency
    * caption id.
    */
   public final List tos;

   public FluencyMapper(Object manager, List tos, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.tos = tos;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
      case 0: {
         app.stats.FlashcardQuery manager = (app.stats.FlashcardQuery) this.manager;
         List tos = this.tos;
         List list = (List) input;
         // merge emits the incoming list alongside whatever loadFluencies produces, so downstream
         // sees both without waiting for one to finish first.
         return Observable.merge(Observable.just(list), manager.loadFluencies(tos));
      }
      default: {
         // When kind is not 0, manager must be a SyncInteractorBase, whose DAO session gives
         // access to the fluency table; any other type throws ClassCastException.
         SyncInteractorBase manager = (SyncInteractorBase) this.manager;
         List tos = this.tos;
         QueryBuilder queryBuilder = manager.daoProvider.get().getFuFluencyDao().queryBuilder();
         WhereCondition condition = FuFluencyDao.Properties.CaptionId.in(tos);
         WhereCondition[] moreConditions = new WhereCondition[0];
         queryBuilder.where(condition, moreConditions);
         List fluencies = queryBuilder.build().list();
         // A null result is replaced by an empty list so callers never receive null.
         return fluencies == null ? new ArrayList<>() : fluencies;
      }
      }
   }
}
