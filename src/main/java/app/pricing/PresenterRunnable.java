package app.pricing;

import actions.Task;

/**
 * Task that only calls showPlansLoaded on the presenter's view.
 */
public final class PresenterRunnable implements Task
{
    public final PricingPresenter presenter;

    public PresenterRunnable(PricingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.view.showPlansLoaded();
    }
}
