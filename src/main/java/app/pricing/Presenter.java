/*
 * Presenter type for the pricing view; it adds no members.
 */
package app.pricing;

import app.base.DataView;

public interface Presenter extends DataView<PricingView>
{
}
