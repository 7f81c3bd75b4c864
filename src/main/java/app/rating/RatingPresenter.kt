/*
 * Presenter contract for the rating screen; it declares nothing beyond what DataView provides.
 */
package app.rating

import app.base.DataView

interface RatingPresenter : DataView<RatingView> {

}
