/*
 * Defers a call to fetchPrimaryLanguage with a null argument on the given SettingsInteractor until
 * the Callable runs, returning its result unchanged.
 */
package app.sync;

import java.util.concurrent.Callable;

public final class TopicsLoadCallable implements Callable {
   public final SettingsInteractor topicsPresenter;

   public TopicsLoadCallable(SettingsInteractor topicsPresenter) {
      this.topicsPresenter = topicsPresenter;
   }

   @Override
   public final Object call() {
      return this.topicsPresenter.fetchPrimaryLanguage((String) null);
   }
}
