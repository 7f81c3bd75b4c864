/*
 * Presenter contract for the deals screen, used between bindView and unbindView.
 */
package com.galvenor.fluentu.ui.deals;

public interface IDealsPresenter {
    void bindView(IDealsView view);

    void unbindView();

    void buySubscription();

    void setDiscountSize(int discount);
}
