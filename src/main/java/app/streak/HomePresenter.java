/*
 * Presents the home and streak screen. loadUserProfile reads the active user from the database and
 * hands it to the view as an ItemInfo. sendStreakRecovery tells the server whether a streak
 * recovery was accepted or rejected, and subscribeToUpdates refreshes the daily goal. Both
 * requests run on the io scheduler and answer on the main thread. hideLoading detaches the view
 * and cancels pending work, and view must be set before loadUserProfile is called.
 */
package app.streak;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

import data.api.SettingsInteractor;
import app.sync.ThrowableConsumer;
import app.mapping.TaskDispatcher;
import app.sync.DailyGoalRepository;
import app.sync.SyncInteractorBase;
import app.sync.SyncResultConsumer;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;

public final class HomePresenter implements ScreenCallback {
   @Inject
   public Context context;
   @Inject
   public ImageUrlBuilder preferences;
   @Inject
   public DaoSession daoSession;
   @Inject
   public SettingsInteractor repository;
   @Inject
   public DailyGoalRepository interactor;
   /**
    * The screen this presenter drives; hideLoading sets it to null.
    */
   public HomeView view;
   /**
    * Holds the daily-goal subscriptions. Once hideLoading disposes it, RxJava disposes anything
    * added later right away, so subscribeToUpdates after hideLoading has no effect.
    */
   public CompositeDisposable disposables = new CompositeDisposable();
   public LambdaObserver pendingObserver;
   /**
    * Holds at most one in-flight recovery request; each new call cancels the previous one.
    */
   public LambdaObserver streakObserver;
   public NumberFormat numberFormat;

   @Inject
   public HomePresenter() {
   }

   public final void loadUserProfile() {
      // The active user id is widened to long for the DAO key; when no row matches, load returns
      // null and no profile is shown.
      FUser user = this.daoSession.getFUserDao().load((long)AppPreferences.getInstance().getActiveUserId());
      if (user != null) {
         ItemInfo info = new ItemInfo();
         // Formats with the default locale, so 12345 game points become "12,345" in a US locale.
         this.numberFormat = NumberFormat.getInstance();
         info.label = this.numberFormat.format(user.getGamepoints());
         info.name = this.preferences.buildUserImageUrl(user.getUserId());
         info.code = user.getName();
         // Null counts from the database are shown as 0.
         info.position = user.getBestStreak() == null ? 0 : user.getBestStreak().intValue();
         info.size = user.getCaptionsLearned() == null ? 0 : user.getCaptionsLearned().intValue();
         info.count = user.getWordsLearned() != null ? user.getWordsLearned().intValue() : 0;
         this.view.showProfile(info);
      }
   }

   public final void sendStreakRecovery(boolean rejected) {
      if (this.streakObserver != null && !this.streakObserver.isDisposed()) {
         this.streakObserver.dispose();
         this.streakObserver = null;
      }

      SyncInteractorBase syncInteractor = this.interactor;
      // The fourth argument is the device's time-zone offset in minutes as a string: UTC+5:30
      // gives 19,800,000 ms, /1000/60 is 330, so "330"; zones west of UTC give negative values
      // such as "-300". The response is mapped by TaskDispatcher kind 1, and on success
      // ConsumerAction receives this presenter and the rejected flag.
      this.streakObserver = (LambdaObserver) syncInteractor.api.service.recoverStreak(AppPreferences.getInstance().getAccessToken(), "user-streak-recovery", String.valueOf(DateTimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60), rejected ? "rejected" : "accepted").subscribeOn(Schedulers.io()).map(new TaskDispatcher(syncInteractor, 1)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ConsumerAction(this, rejected, 0), new ThrowableConsumer(2));
   }

   public final void subscribeToUpdates() {
      // The subscription joins disposables, so hideLoading cancels it; results go to
      // SyncResultConsumer kind 5 and errors to ThrowableConsumer kind 3.
      this.disposables.add(this.interactor.refreshDailyGoal().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((io.reactivex.functions.Consumer) new SyncResultConsumer(this, 5), new ThrowableConsumer(3)));
   }

   @Override
   public final void showLoading() {
   }

   @Override
   public final void showItems(HomeView attachedView) {
      throw null;
   }

   @Override
   public final void hideLoading() {
      // The view is cleared before the subscriptions are disposed.
      this.view = null;
      if (this.pendingObserver != null && !this.pendingObserver.isDisposed()) {
         this.pendingObserver.dispose();
      }

      if (this.disposables != null && !this.disposables.isDisposed()) {
         this.disposables.dispose();
      }

   }
}
