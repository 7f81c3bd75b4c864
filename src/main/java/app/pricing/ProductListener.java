/*
 * Callback for a finished product lookup, given an untyped list of results.
 */
package app.pricing;

import java.util.ArrayList;

public interface ProductListener {
    void onProductsLoaded(ArrayList skuDetailsList);
}
