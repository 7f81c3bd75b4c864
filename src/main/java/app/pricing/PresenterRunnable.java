package app.pricing;



/**
 * Action that tells the presenter's view the plans have loaded, suitable as an RxJava completion
 * callback.
 */
public final class PresenterRunnable implements io.reactivex.functions.Action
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
