/*
 * Runs one of two background loads chosen by the type field and returns the result from call().
 * Type 0 reads all rating rows whose type is "flashcard" through the interactor's DAO provider,
 * and type 1 builds the review list rows for a ReviewPresenter. The target is cast to the class
 * its type expects, so a mismatched target fails with ClassCastException, and any other type
 * throws UnsupportedOperationException.
 */
package app.sync;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import kotlin.jvm.internal.Intrinsics;
import display.ListItem;
import logging.Logger;
import courses.list.ReviewPresenter;
import learn.view.LearnProgressView;
import app.util.AppPreferences;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuRatingDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BackgroundTask implements Callable {
   // Selects which of the shared tasks this instance runs
   public final int type;
   /**
    * Either a SyncInteractorBase or a ReviewPresenter, depending on type.
    */
   public final Object target;

   public BackgroundTask(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object call() throws Exception {
      switch (type) {
         case 0:
            {
               SyncInteractorBase interactor = (SyncInteractorBase) target;
               // Kotlin's check throws NullPointerException here when the target is null, before
               // any query runs.
               Intrinsics.checkNotNullParameter(interactor, "this$0");
               QueryBuilder builder = interactor.daoProvider.get().getFuRatingDao().queryBuilder();
               WhereCondition condition = FuRatingDao.Properties.Type.eq("flashcard");
               // The empty array adds no further conditions, so the single type filter decides the
               // result.
               WhereCondition[] moreConditions = new WhereCondition[0];
               builder.where(condition, moreConditions);
               // Returns every matching row as a list, empty when no rating is of type
               // "flashcard".
               return builder.build().list();
            }
         case 1:
            {
               ReviewPresenter presenter = (ReviewPresenter) target;
               presenter.getClass();
               Logger.debug("thread loadMyVocabAndRfrObservable %s", Thread.currentThread().getName());
               ArrayList list = new ArrayList<>();
               // Due words become the second ListItem argument and captions the third, both
               // narrowed to int when the item is built.
               long reviewCount = presenter.contentSource.countDueWords();
               long pendingCount = presenter.contentSource.countCaptions();
               // The review row appears only when something is pending, e.g. 0 due words and 3
               // captions still adds it, while 0 and 0 skips it.
               if (pendingCount > 0L || reviewCount > 0L) {
                  LearnProgressView view = presenter.view;
                  // Falls back to the English literal when the presenter has no view or the view
                  // has no context, so the row still gets a title off screen.
                  String title = view != null && view.getContext() != null ? presenter.view.getContext().getString(2131886874) : "Ready for Review";
                  list.add(new ListItem(title, (int) reviewCount, (int) pendingCount, false, 1, 1L));
               }
               // Loads the active user by id to pass to the premium check below.
               FUser user = presenter.daoSession.getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
               LearnProgressView view = presenter.view;
               String title = view != null && view.getContext() != null ? presenter.view.getContext().getString(2131886756) : "My Vocab";
               // The My Vocab row is added in every case, after the optional review row, and
               // carries the vocab count and the user's premium flag.
               list.add(new ListItem(title, (int) presenter.contentSource.countVocab(), 0, presenter.preferenceStore.isPremium(user), 0, 2L));
               return list;
            }
         default:
            {
               throw new UnsupportedOperationException("Instabug pooled callable: library-internal, not used here");
            }
      }
   }
}
