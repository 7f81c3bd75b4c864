/*
 * Presenter for the thanks screen that only hands its view to BasePresenter.
 */
package survey.thanks;

import mvp.BasePresenter;

public final class ThanksPresenter extends BasePresenter {

    public ThanksPresenter(ThanksView thanksView) {
        super(thanksView);
    }
}
