package app.sync;

import com.galvenor.fluentu.db.dao.FuFluencyDao;

import functions.Function;
import query.QueryBuilder;
import query.WhereCondition;
import reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class FluencyMapper implements Function {
   public final int kind;
   public final ProgressManager manager;
   public final List tos;

   public FluencyMapper(ProgressManager manager, List tos, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.tos = tos;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
      case 0: {
         ProgressManager manager = this.manager;
         List tos = this.tos;
         List list = (List) input;
         return Observable.g(Observable.A(list), manager.loadFluencies(tos));
      }
      default: {
         SyncInteractorBase manager = this.manager;
         List tos = this.tos;
         QueryBuilder queryBuilder = manager.daoProvider.get().getFuFluencyDao().queryBuilder();
         WhereCondition.PropertyCondition condition = FuFluencyDao.Properties.CaptionId.b(tos);
         WhereCondition[] moreConditions = new WhereCondition[0];
         queryBuilder.a.a(condition, moreConditions);
         List fluencies = queryBuilder.b().d();
         return fluencies == null ? new ArrayList<>() : fluencies;
      }
      }
   }
}
