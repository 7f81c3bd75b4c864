/*
 * Specializes DataView for presenters that drive a ScreenView.
 */
package app.debug

import app.base.DataView

interface ScreenPresenter : DataView<ScreenView>
