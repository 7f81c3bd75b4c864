/*
 * Defers a progress API request until call time, chosen by type: 0 fetches all progress through a
 * ProgressManager, and 1 fetches content view counts with an empty third argument. The access
 * token is read when call runs, not at construction.
 */
package app.sync;

import app.drawer.DrawerPresenterImpl;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class SwitchedCallable implements Callable {
  /**
   * It must be of the class its type expects, or call fails with ClassCastException.
   */
  public final Object target;
  public final int type;

  public SwitchedCallable(Object subject, int expr) {
    this.type = expr;
    this.target = subject;
  }

  @Override
  public final Object call() {
    switch (type) {
      case 0:
        return ((ProgressManager) target).api.service.getProgress(AppPreferences
            .getInstance().getAccessToken(), "progress-all");
      case 1:
        return ((SyncInteractorBase) target).api.service.fetchContentViewCounts(AppPreferences
            .getInstance().getAccessToken(), "content-views-count", "");
      default:
        // Was ((DrawerPresenterImpl) target).contentProvider.load().value: no ContentRepository in the
        // app has load() with a value.
        throw new UnsupportedOperationException("drawer content load: the repository it read is not in the tree");
    }
  }
}
