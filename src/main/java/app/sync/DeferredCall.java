package app.sync;

import java.util.concurrent.Callable;

/**
 * Callable whose type selects the call: 0 fetches progress; any other value asks
 * the settings interactor for the primary language.
 */
public final class DeferredCall implements Callable {
  public final int type;
  public final SyncInteractorBase interactor;

  public DeferredCall(SyncInteractorBase syncInteractor, int expr) {
    this.type = expr;
    this.interactor = syncInteractor;
  }

  @Override
  public final Object call() {
    switch (type) {
      case 0:
        // The interactor must be a ProgressManager for type 0, otherwise the cast throws.
        return ((ProgressManager) interactor).fetchProgressResponse();
      default:
        return ((SettingsInteractor) interactor).fetchPrimaryLanguage(null);
    }
  }
}
